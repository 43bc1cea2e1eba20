package com.belmemex.mobile.core.util.diff

import androidx.recyclerview.widget.DiffUtil
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem

/**
 * The same item is the same id at the same start time; its contents are all its fields.
 */
class ScheduleItemDiffUtil : DiffUtil.ItemCallback<ScheduleItem>() {
    override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
        oldItem.itemId == newItem.itemId && oldItem.startTime == newItem.startTime

    override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean = oldItem == newItem
}
