/*
 * Feeds a horizontal RecyclerView of dates and highlights one selected date and today's date. The
 * fragment submits the date list, assigns selectedDate after a date is saved, and gets taps back
 * through onItemClick. Assigning selectedDate rebinds only the old row and the new row. Each bind
 * recomputes the start of today in the selected date's zone, and ViewHolder picks the background
 * and text color from that value and from the selection.
 */
package com.belmemex.mobile.guide.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.mobile.core.util.diff.DefaultDiffUtil
import com.belmemex.mobile.domain.model.park.HorizontalDatePickerModel
import com.belmemex.mobile.guide.R
import com.belmemex.mobile.guide.databinding.ListItemHorizontalDatepickerBinding
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class HorizontalDatePickerAdapter(
    private val onItemClick: (position: Int, HorizontalDatePickerModel) -> Unit
) : ListAdapter<HorizontalDatePickerModel, HorizontalDatePickerAdapter.ViewHolder>(DefaultDiffUtil()) {

    /**
     * Rows are matched with ZonedDateTime.equals, which compares local date-time, offset and zone.
     * A value for the same instant in another zone therefore highlights no row.
     */
    var selectedDate: ZonedDateTime = ZonedDateTime.now()
        set(value) {
            val prevDate = field
            field = value

            // Either lookup returns -1 when the date is absent, for example before any list has
            // been submitted, and that row is then not notified.
            val prevDateIndex = currentList.indexOfFirst { it.date == prevDate }
            val currDateIndex = currentList.indexOfFirst { it.date == value }

            if (prevDateIndex != -1) notifyItemChanged(prevDateIndex)
            if (currDateIndex != -1) notifyItemChanged(currDateIndex)
        }

    /**
     * Returns -1 when no item equals searchDate exactly, zone included.
     */
    fun getIndexOf(searchDate: ZonedDateTime): Int {
        return currentList.indexOfFirst { it.date == searchDate }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemHorizontalDatepickerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedTz = selectedDate.zone
        // Today is taken in the selected date's zone, not the device's. It matches an item only
        // when that item's date is exactly this start-of-day ZonedDateTime.
        val todayParkTimezone = LocalDate.now(selectedTz)
            .atStartOfDay(selectedTz)
        holder.bind(getItem(position), selectedDate, todayParkTimezone, onItemClick)
    }

    class ViewHolder(private val binding: ListItemHorizontalDatepickerBinding) : RecyclerView.ViewHolder(binding.root) {
        private val dateFormatter = DateTimeFormatter.ofPattern(DAY_FORMAT)

        fun bind(
            item: HorizontalDatePickerModel,
            selectedDate: ZonedDateTime,
            todayParkTimezone: ZonedDateTime,
            onItemClick: (position: Int, HorizontalDatePickerModel) -> Unit
        ) {
            val isSelectedDate = item.date == selectedDate
            val isToday = item.date == todayParkTimezone

            // Selection wins over today, so a date that is both selected and today gets the
            // selected background.
            binding.linearLayout.background =
                if (isSelectedDate) {
                    ContextCompat.getDrawable(binding.root.context, R.drawable.gradient_selected_background)
                } else if (isToday) {
                    ContextCompat.getDrawable(binding.root.context, R.drawable.solid_today_background)
                } else {
                    ContextCompat.getDrawable(binding.root.context, R.drawable.outlined_unselected_background)
                }

            // Text color tells apart only selected and unselected rows. Today's row uses the
            // unselected color.
            val color = binding.root.context.getColor(
                if (isSelectedDate) {
                    R.color.calendar_selected_text_color
                } else {
                    R.color.calendar_unselected_text_color
                }
            )
            binding.dayOfWeek.setTextColor(color)
            binding.date.setTextColor(color)

            binding.dayOfWeek.text = dateFormatter.format(item.date)
            binding.date.text = item.date.dayOfMonth.toString()

            // adapterPosition is read when the tap happens, not at bind time, so it reflects where
            // the row sits at that moment.
            binding.root.setOnClickListener {
                onItemClick(adapterPosition, item)
            }
        }

        companion object {
            private const val DAY_FORMAT = "EEE"
        }
    }
}
