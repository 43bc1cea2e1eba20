/*
 * Horizontal row of filter chips backed by a ListAdapter of filter models, with the selection kept
 * here as a set. updateSelected replaces the set without reporting it. A tap toggles one filter
 * and reports the new selection through onSelectionChanged. Both redraw every chip, and
 * onBindViewHolder styles each chip from the set.
 */
package com.belmemex.maps.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.R
import com.belmemex.mobile.core.util.PointOfInterestAssetSet
import com.belmemex.mobile.domain.model.park.MapFilterModel
import com.belmemex.mobile.util.PointOfInterestType

/**
 * The map's filter chips, in one row. Any number can be selected; a tap toggles a chip and reports
 * the new selection, in the chips' order.
 */
class PointOfInterestTypeAdapter(
    recyclerView: RecyclerView,
    private val onSelectionChanged: (List<MapFilterModel>) -> Unit
) : ListAdapter<MapFilterModel, PointOfInterestTypeAdapter.ViewHolder>(DIFF) {

    private var selected: Set<MapFilterModel> = emptySet()

    /**
     * Only sets the layout manager on the given recycler view; this constructor does not set
     * itself as that view's adapter.
     */
    init {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Shows this selection without reporting it. */
    fun updateSelected(selection: Set<MapFilterModel>) {
        selected = selection
        notifyItemRangeChanged(0, itemCount)
    }

    private fun toggle(filter: MapFilterModel) {
        // Removes the filter if present and adds it otherwise, using MapFilterModel equality.
        selected = if (filter in selected) selected - filter else selected + filter
        notifyItemRangeChanged(0, itemCount)
        // The report follows currentList order, not tap order, and leaves out selected filters
        // missing from the current list. Example: with list [A, B, C], tapping C then A reports
        // [C] and then [A, C].
        onSelectionChanged(currentList.filter { it in selected })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_poi_type, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = getItem(position)
        holder.chip.apply {
            // A filter's own name wins. Otherwise the type's name resource is used, and a type
            // that is not a PointOfInterestType passes null to forType.
            text = filter.name ?: context.getString(
                PointOfInterestAssetSet.forType(filter.type as? PointOfInterestType).nameRes
            )
            isChecked = filter in selected
            // Checked chips get the primary background with white text, and unchecked chips get
            // white with black text.
            setBackgroundColor(context.getColor(if (isChecked) R.color.colorPrimary else android.R.color.white))
            setTextColor(context.getColor(if (isChecked) android.R.color.white else android.R.color.black))
            setOnClickListener { toggle(filter) }
        }
    }

    class ViewHolder(val chip: CheckedTextView) : RecyclerView.ViewHolder(chip)

    private companion object {
        /**
         * Items match only when fully equal, so a changed filter is treated as one removal plus
         * one insertion rather than an update.
         */
        val DIFF = object : DiffUtil.ItemCallback<MapFilterModel>() {
            override fun areItemsTheSame(oldItem: MapFilterModel, newItem: MapFilterModel) = oldItem == newItem
            override fun areContentsTheSame(oldItem: MapFilterModel, newItem: MapFilterModel) = oldItem == newItem
        }
    }
}
