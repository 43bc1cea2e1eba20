/*
 * List adapter for the sensory guide, pairing each sense with an optional level and showing the
 * sense's name beside the level as text. Rows are matched by sense across list updates, so a new
 * level for the same sense redraws that row instead of replacing it.
 */
package com.belmemex.maps.poi.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.maps.R

/**
 * The sensory guide: each sense with its level, as rated (no level shows a dash).
 */
class SensoryLevelAdapter :
    ListAdapter<Pair<SensoryLevelAdapter.Sense, Float?>, SensoryLevelAdapter.ViewHolder>(DIFF) {

    /**
     * Each sense carries the string resource for its display name.
     */
    enum class Sense(@StringRes val nameRes: Int) {
        TOUCH(R.string.sense_touch),
        TASTE(R.string.sense_taste),
        SOUND(R.string.sense_sound),
        SMELL(R.string.sense_smell),
        SIGHT(R.string.sense_sight)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sensory_level, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (sense, level) = getItem(position)
        holder.name.setText(sense.nameRes)
        // Whole values drop the decimal, and others print as Float prints them: 3.0 shows 3, 2.5
        // shows 2.5, and null shows a dash.
        holder.level.text = level?.let { if (it % 1f == 0f) it.toInt().toString() else it.toString() } ?: "-"
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.senseName)
        val level: TextView = view.requireViewById(R.id.senseLevel)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Pair<Sense, Float?>>() {
            override fun areItemsTheSame(oldItem: Pair<Sense, Float?>, newItem: Pair<Sense, Float?>) =
                oldItem.first == newItem.first
            override fun areContentsTheSame(oldItem: Pair<Sense, Float?>, newItem: Pair<Sense, Float?>) =
                oldItem == newItem
        }
    }
}
