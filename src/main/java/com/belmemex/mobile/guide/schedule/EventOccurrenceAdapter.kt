/*
 * Shows schedule items in a RecyclerView, with a header row at position 0. submitList copies the
 * incoming list, records whether it held exactly one item, and puts the first item again at the
 * front. getItemViewType then gives that front slot the header layout. Each row is bound through
 * ViewHolder.bind, which sizes an event row by the single-item flag, fills its name, time range
 * and poster, and passes clicks and image-load results to the two constructor callbacks.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.core.util.toIntPx
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemEventOccurenceOldBinding
import com.belmemex.mobile.guide.databinding.ListItemEventOccurrenceBinding
import com.belmemex.mobile.guide.databinding.ListItemEventsStarHeaderBinding
import java.time.format.DateTimeFormatter

class EventOccurrenceAdapter(
    private val onItemClick: (item: ScheduleItem) -> Unit,
    private val onImageLoadComplete: (item: ScheduleItem, success: Boolean) -> Unit,
) : ListAdapter<ScheduleItem, EventOccurrenceAdapter.ViewHolder>(EventOccurrenceAdapter.EventScheduleDiffUtil()) {
    /**
     * True when the last list submitted had exactly one item; every bind reads it to choose a
     * full-width or a fixed-width event row.
     */
    private var isSingleItem: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 0 comes only from position 0 in getItemViewType, so the header layout is inflated
        // there and every other position gets the event row layout.
        return if (viewType == 0) {
            ViewHolder(
                ListItemEventsStarHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ViewHolder(
                ListItemEventOccurrenceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val getItem = getItem(position)
        // Both callbacks are handed to the holder on each bind, so the holder keeps no reference
        // to the adapter.
        holder.bind(getItem, isSingleItem, onItemClick, onImageLoadComplete)
    }

    /**
     * This works on a copy of the caller's list. isSingleItem is read before the header copy is
     * added, so one event gives two rows. A null or empty list gets no header.
     */
    override fun submitList(list: MutableList<ScheduleItem>?) {
        isSingleItem = list?.size == 1
        val items = list?.toMutableList()
        // The first item is repeated so that it also backs the header row at position 0.
        if (!items.isNullOrEmpty()) {
            items.add(0, items[0])
        }
        super.submitList(items)
    }

    override fun getItemViewType(position: Int): Int {
        // Any position other than 0 returns -1, which onCreateViewHolder treats as an event row.
        return if (position == 0) 0 else -1
    }

    class ViewHolder(
        private val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: ScheduleItem,
            isSingleItem: Boolean = false,
            onItemClick: (item: ScheduleItem) -> Unit,
            onImageLoadComplete: (item: ScheduleItem, success: Boolean) -> Unit
        ) {
            // The header binding matches neither branch, so the header row gets no text, image or
            // click listener from this method.
            when (binding) {
                is ListItemEventOccurrenceBinding -> {
                    // Both branches set the root width, so a recycled holder does not keep the
                    // width from an earlier bind.
                    if (isSingleItem) {
                        binding.root.layoutParams.width = MATCH_PARENT
                        // The measured width is known only after layout, so the post waits for it;
                        // the final width is that measured width less 80f.toIntPx().
                        binding.root.post {
                            val measuredWidth = binding.root.measuredWidth
                            binding.root.layoutParams.width = measuredWidth - 80f.toIntPx()
                            binding.root.requestLayout()
                        }
                    } else {
                        binding.image.layoutParams.width = 56f.toIntPx()
                        binding.root.layoutParams.width = 240f.toIntPx()
                    }
                    with(binding) {
                        setEventName(item, eventName)
                        setEventTime(item, eventTimes)
                        setEventPoster(item, this@ViewHolder, onImageLoadComplete, onItemClick, image)
                    }
                }

                is ListItemEventOccurenceOldBinding -> {
                    with(binding) {
                        setEventName(item, eventName)
                        setEventTime(item, eventTimes)
                        setEventPoster(item, this@ViewHolder, onImageLoadComplete, onItemClick, image)
                    }
                }
            }
        }

        private fun setEventName(
            item: ScheduleItem,
            view: TextView,
        ) {
            with(view) {
                text = item.name
                // The title string is a format filled with itemId, so each item gets its own
                // transition name.
                transitionName = this.resources.getString(R.string.transition_name_title).format(
                    item.itemId
                )
            }
        }

        private fun setEventTime(
            item: ScheduleItem,
            view: TextView,
        ) {
            // For example, in an English locale a start of 14:05 and an end of 15:30 become "2:05
            // PM" and "3:30 PM", which fill the two slots of schedule_time_range.
            val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
            view.text = view.resources.getString(R.string.schedule_time_range)
                .format(
                    timeFormatter.format(item.startTime),
                    timeFormatter.format(item.endTime)
                )
        }

        private fun setEventPoster(
            item: ScheduleItem,
            holder: EventOccurrenceAdapter.ViewHolder,
            onImageLoadComplete: (item: ScheduleItem, success: Boolean) -> Unit,
            onItemClick: (item: ScheduleItem) -> Unit,
            view: ImageView,
        ) {
            // The loader reports success or failure as a Boolean, which is passed on with the item
            // to onImageLoadComplete.
            view.loadImageWithFallback(
                uri = item.imageUrl,
                cornerRadius = view.resources.getDimension(R.dimen.small_list_item_corner),
                onImageLoaded = {
                    onImageLoadComplete.invoke(item, it)
                }
            )
            // The listener covers the whole row and is replaced at each bind, so a recycled row
            // reports its current item.
            holder.binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class EventScheduleDiffUtil : DiffUtil.ItemCallback<ScheduleItem>() {
        override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean {
            // Items match only when they are the same object; the repeated entry behind the header
            // is the same object as the first event.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean {
            // Only itemId and startTime are compared, so two items that differ only in other
            // fields count as having the same contents.
            return oldItem.itemId == newItem.itemId && oldItem.startTime == newItem.startTime
        }

        /**
         * zip stops at the shorter list, so the size check is what makes lists of different
         * lengths unequal.
         */
        private fun contentEquals(
            list1: List<ScheduleItem>,
            list2: List<ScheduleItem>
        ): Boolean = list1.size == list2.size && list1.zip(list2).all { (first, second) -> first == second }
    }
}
