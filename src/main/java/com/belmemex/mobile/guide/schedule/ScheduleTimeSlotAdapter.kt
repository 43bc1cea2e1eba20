/*
 * Shows schedule time slots as rows, each with a formatted time and a nested list of that slot's
 * schedule items. onBindViewHolder hands each slot and both callbacks to ViewHolder.bind. bind
 * formats the time, greys it out when isWithinEventExpiry is true, attaches a new
 * ScheduleItemAdapter and submits copies of the slot's items stamped with the slot's time.
 * getNextNonExpiredIndex finds the first row whose time is not within expiry.
 * ScheduleTimeSlotDiffUtil drives ListAdapter's diffing.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.belmemex.mobile.domain.interactor.parks.time.isWithinEventExpiry
import com.belmemex.mobile.domain.model.park.ScheduleTimeSlot
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleTimeslotNewBinding
import java.time.format.DateTimeFormatter

class ScheduleTimeSlotAdapter(
    private val onItemClick: (ScheduleItem) -> Unit,
    private val onImageLoadComplete: (ScheduleItem, Boolean) -> Unit
) :
    ListAdapter<ScheduleTimeSlot, ScheduleTimeSlotAdapter.ViewHolder>(ScheduleTimeSlotDiffUtil()) {


    /**
     * Holders created here always get the new layout's binding, so bind takes its first when
     * branch for them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemScheduleTimeslotNewBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick, onImageLoadComplete)
    }


    // 找到下一个未过期项的索引
    fun getNextNonExpiredIndex(): Int {
        // Scans in list order: if slots 0 and 1 are within expiry and slot 2 is not, the result is
        // 2.
        for (i in 0..<itemCount) {
            val item = getItem(i)
            if (item != null && !item.time.isWithinEventExpiry()) {
                return i
            }
        }
        // An empty list also yields 0, the same as a list whose first slot is current.
        return 0 // 如果所有项都已过期，返回0
    }


    /**
     * areItemsTheSame uses identity, so an equal but newly built slot counts as a different item
     * and is replaced rather than updated.
     */
    class ScheduleTimeSlotDiffUtil : DiffUtil.ItemCallback<ScheduleTimeSlot>() {
        override fun areItemsTheSame(
            oldItem: ScheduleTimeSlot,
            newItem: ScheduleTimeSlot
        ): Boolean =
            oldItem === newItem

        /**
         * Content is compared by time and by pairwise equals on items, with sizes checked first
         * because zip stops at the shorter list and would otherwise treat a prefix as equal.
         */
        override fun areContentsTheSame(
            oldItem: ScheduleTimeSlot,
            newItem: ScheduleTimeSlot
        ): Boolean =
            oldItem.time == newItem.time && oldItem.items.contentEquals(newItem.items)

        // 两个列表长度相同且逐项相等
        private fun List<ScheduleItem>.contentEquals(other: List<ScheduleItem>): Boolean =
            size == other.size && zip(other).all { (first, second) -> first == second }
    }

    /**
     * Takes the ViewBinding supertype so bind can serve either timeslot layout.
     */
    inner class ViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ScheduleTimeSlot, onItemClick: (ScheduleItem) -> Unit,
            onImageLoadComplete: (ScheduleItem, Boolean) -> Unit
        ) {
            // "h:mm a" turns 14:05 into "2:05 PM" in an English locale, and the replace below
            // makes it "2:05\nPM" so the marker sits on its own line.
            val formatter = DateTimeFormatter.ofPattern("h:mm a")
            // Each bind creates a new nested adapter, dropping the state of the one used by the
            // previous bind.
            val adapter = ScheduleItemAdapter(onItemClick, onImageLoadComplete)

            val timeText = formatter.format(item.time)
            val time = timeText.replace(" ", "\n")
            when (binding) {
                is ListItemScheduleTimeslotNewBinding -> {
                    binding.time.text = time
                    // 根据事件时间是否在过期范围内 设置时间字体颜色
                    val timeColor = if (item.time.isWithinEventExpiry()) {
                        // Times within the expiry window get the disabled color and all others are
                        // black.
                        R.color.schedule_disabled_text
                    } else {
                        R.color.black
                    }
                    binding.time.setTextColor(
                        ContextCompat.getColor(
                            binding.time.context,
                            timeColor
                        )
                    )

                    // 为Schedule Item使用线进行分割
                    if (binding.items.itemDecorationCount == 0) binding.items.addItemDecoration(
                        MaterialDividerItemDecoration(
                            binding.items.context,
                            MaterialDividerItemDecoration.VERTICAL
                        )
                            .apply {
                                // The divider is added only while the nested list has none,
                                // because reused holders are bound repeatedly and would otherwise
                                // stack one divider per bind.
                                dividerColor = ContextCompat.getColor(
                                    binding.items.context,
                                    R.color.schedule_item_divider_color
                                )
                                // MaterialDividerItemDecoration takes this thickness in pixels.
                                dividerThickness = 4
                            }
                    )
                    binding.items.adapter = adapter
                }

                is ListItemScheduleTimeslotBinding -> {
                    binding.time.text = time
                    binding.items.adapter = adapter
                }
            }

            val mutableList = item.items.map {
                // copy() carries only primary-constructor properties, so parkId is assigned again
                // for the case where it is declared in the class body.
                val newItem = it.copy(startTime = item.time)
                newItem.parkId=it.parkId
                newItem
            }


            adapter.submitList(mutableList)
        }
    }


}
