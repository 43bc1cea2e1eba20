/*
 * Renders schedule entries as rows with a name, a chevron or book button, and an image, and
 * reports taps and image-load results to callbacks. onCreateViewHolder always inflates the new
 * item layout, but ViewHolder also accepts the older item binding. bind therefore dispatches on
 * the binding type and shares setName, setChevronVisibility and setImage between both layouts. The
 * helpers set text color, visibility, gray filter and clickability in both branches, because a
 * recycled holder still carries the previous item's state.
 */
package com.belmemex.mobile.guide.schedule

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmemex.mobile.core.ui.ForceEllipsizeLayoutListener
import com.belmemex.mobile.core.util.diff.ScheduleItemDiffUtil
import com.belmemex.mobile.core.util.grayOut
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.belmemex.mobile.core.util.resetGray
import com.belmemex.mobile.domain.repository.v2.schedule.AvailabilityFor
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemScheduleItemBinding
import com.belmemex.mobile.guide.databinding.ListItemScheduleItemNewBinding

class ScheduleItemAdapter(
    private val onItemClick: (ScheduleItem) -> Unit,
    private val onImageLoadComplete: (ScheduleItem, Boolean) -> Unit
) : ListAdapter<ScheduleItem, ScheduleItemAdapter.ViewHolder>(ScheduleItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemScheduleItemNewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick, onImageLoadComplete)
    }

    inner class ViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created and attached once per holder in init, so rebinding never stacks layout listeners
         * on the name view.
         */
        private val nameLayoutChangeListener = ForceEllipsizeLayoutListener(3)

        init {
            when (binding) {
                is ListItemScheduleItemNewBinding -> binding.name.addOnLayoutChangeListener(nameLayoutChangeListener)
                is ListItemScheduleItemBinding -> binding.name.addOnLayoutChangeListener(nameLayoutChangeListener)
            }
        }

        fun bind(
            scheduleItem: ScheduleItem,
            onItemClick: (ScheduleItem) -> Unit,
            onImageLoadComplete: (ScheduleItem, Boolean) -> Unit
        ) {
            val resources = binding.root.resources
            val isParkItem = scheduleItem.isParkItem
            when (binding) {
                is ListItemScheduleItemNewBinding -> {
                    with(binding) {
                        setName(scheduleItem, resources, name)
                        setChevronVisibility(isParkItem, scheduleItem, chevron)
                        setImage(isParkItem, scheduleItem, resources, binding, onItemClick, onImageLoadComplete, image)
                        // Runs after setChevronVisibility because it may hide the chevron that
                        // call has just shown.
                        setBookButtonVisibility(scheduleItem, this@ViewHolder)
                    }
                }
                is ListItemScheduleItemBinding -> {
                    with(binding) {
                        setName(scheduleItem, resources, name)
                        setChevronVisibility(isParkItem, scheduleItem, chevron)
                        setImage(isParkItem, scheduleItem, resources, binding, onItemClick, onImageLoadComplete, image)
                    }
                }
            }
        }

        private fun setName(item: ScheduleItem, resources: Resources, view: TextView) {
            view.text =
                when {
                    // Only park-type items with these exact names get the localized labels. Any
                    // other name is shown as received.
                    item.itemType == AvailabilityFor.Parks && item.name == "Park Opens" -> resources.getString(R.string.schedule_park_opens_label)
                    item.itemType == AvailabilityFor.Parks && item.name == "Park Closes" -> resources.getString(R.string.schedule_park_closes_label)
                    else -> item.name
                }

            // The item id is formatted into the title transition name, so the name differs per
            // item id.
            view.transitionName = resources.getString(R.string.transition_name_title).format(item.itemId)
            view.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (item.isEventStarted) {
                        R.color.schedule_disabled_text
                    } else {
                        R.color.black
                    }
                )
            )
        }

        private fun setChevronVisibility(isParkItem: Boolean, item: ScheduleItem, view: ImageView) {
            // The chevron shows only for non-park items that have not started, the same items
            // setImage makes clickable.
            view.isVisible = isParkItem.not() && item.isEventStarted.not()
        }

        private fun setBookButtonVisibility(item: ScheduleItem, holder: ViewHolder) {
            // Ticketed items that have not started show the book button in place of the chevron.
            if (item.isTicketedItem && item.isEventStarted.not()) {
                // only the new item layout has a book button
                (holder.binding as? ListItemScheduleItemNewBinding)?.apply {
                    bookButton.isVisible = true
                    chevron.isVisible = false
                }
            } else {
                (holder.binding as? ListItemScheduleItemNewBinding)?.bookButton?.isVisible = false
            }
        }

        private fun setImage(
            isParkItem: Boolean,
            item: ScheduleItem,
            resources: Resources,
            binding: ViewBinding,
            onItemClick: (ScheduleItem) -> Unit,
            onImageLoadComplete: (ScheduleItem, Boolean) -> Unit,
            view: ImageView
        ) {
            view.isVisible = true
            view.loadImageWithFallback(
                if (isParkItem) {
                    item.closedImageUrl
                } else {
                    item.imageUrl
                },
                corners = resources.getDimension(R.dimen.small_list_item_corner),
                onLoadSuccessful = {
                    if (item.isEventStarted) {
                        view.grayOut()
                    } else {
                        view.resetGray()
                    }
                },
                onLoadComplete = { onImageLoadComplete(item, it) }
            )

            // Park items and started events get no click listener and are marked not clickable.
            if (item.isParkItem.not() && item.isEventStarted.not()) {
                binding.root.setOnClickListener { onItemClick(item) }
            } else {
                binding.root.isClickable = false
            }
        }
    }
}
