/*
 * Recycler adapter for search results: one TextView row per POI, showing its name. setItems swaps
 * in the whole list and redraws every row, and tapping a row passes that row's POI to
 * onPoiClicked.
 */
package com.belmemex.maps.poi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.R
import com.belmemex.mobile.domain.model.park.PointOfInterest

/**
 * The search results: one row per POI, by name; a tap hands the POI on.
 */
class PointOfInterestSearchAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onPoiClicked: (PointOfInterest) -> Unit
) : RecyclerView.Adapter<PointOfInterestSearchAdapter.ViewHolder>() {

    private var items: List<PointOfInterest> = emptyList()

    fun setItems(poiList: List<PointOfInterest>) {
        items = poiList
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The cast requires the row layout's root to be a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_poi_search_result, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poi = items[position]
        holder.name.text = poi.name
        // The listener captures the POI from this bind, so a recycled row reports the POI it was
        // last bound to.
        holder.name.setOnClickListener { onPoiClicked(poi) }
    }

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
