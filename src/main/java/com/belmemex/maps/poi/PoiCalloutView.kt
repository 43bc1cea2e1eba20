/*
 * Callout card for the selected point of interest: it inflates its layout into itself, keeps the
 * shown POI, and renders the POI's name and, when enabled and known, its wait time.
 * setPointOfInterest and setShowWaitTime both end in renderWaitTime, so they may be called in
 * either order. Each click setter wraps a handler that reads the POI at click time, so a handler
 * set once follows later POI changes. showDisclosure and hideDisclosure slide the card in and out
 * from below with the view's property animator.
 */
package com.belmemex.maps.poi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.belmemex.maps.R
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The card shown over the map for the selected POI: its name, its wait time, and buttons for
 * directions, commerce and the POI's details. Each button hands the shown POI to its handler.
 */
@AndroidEntryPoint
class PoiCalloutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_PoiCalloutView(context, attrs) {

    /**
     * Filled by Hilt in the base class constructor, so it is already set when this class's init
     * block runs.
     */
    @Inject
    lateinit var adddBannerCardsFeatureFlag: AdddBannerCardsFeatureFlag

    /**
     * Null until the first setPointOfInterest; until then, every click handler receives null.
     */
    private var pointOfInterest: PointOfInterest? = null
    private var showWaitTime = false

    private val title: TextView
    private val waitTime: TextView
    private val commerceCta: Button
    private val directionsCta: Button
    private val detailsCta: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.view_poi_callout, this, true)
        title = requireViewById(R.id.calloutTitle)
        waitTime = requireViewById(R.id.calloutWaitTime)
        commerceCta = requireViewById(R.id.calloutCommerceCta)
        directionsCta = requireViewById(R.id.calloutDirectionsCta)
        detailsCta = requireViewById(R.id.calloutDetailsCta)
    }

    fun setPointOfInterest(poi: PointOfInterest) {
        pointOfInterest = poi
        title.text = poi.name
        renderWaitTime()
    }

    fun setShowCommerceCta(show: Boolean) {
        commerceCta.isVisible = show
    }

    fun setShowWaitTime(show: Boolean) {
        showWaitTime = show
        renderWaitTime()
    }

    /** A wait time shows only when asked for and reported (not negative). */
    private fun renderWaitTime() {
        // A null anywhere in the chain, including no POI yet, yields null and hides the wait time.
        val minutes = pointOfInterest?.availability?.attractionAvailability?.waitTimeMinutes
        // Example: with showWaitTime true, 0 minutes shows, while -1 or null hides.
        val visible = showWaitTime && minutes != null && minutes >= 0
        // The text is updated only when it will be visible, so a hidden view keeps its last text.
        if (visible) waitTime.text = context.getString(R.string.map_callout_wait_time, minutes)
        waitTime.isVisible = visible
    }

    fun showDisclosure(animate: Boolean) {
        animate().cancel()
        // Cancelling and resetting first override a hide still in flight, whose end action would
        // otherwise set GONE after this show.
        translationY = 0f
        visibility = VISIBLE
        if (animate) {
            // Starts one full height down and slides up to 0. Before the first layout the height
            // is 0, so the card simply appears.
            translationY = height.toFloat()
            animate().translationY(0f).start()
        }
    }

    fun hideDisclosure(animate: Boolean) {
        // Animates only while visible; otherwise it just sets GONE. The end action resets
        // translationY so the next show starts from 0.
        if (animate && isVisible) {
            animate().translationY(height.toFloat()).withEndAction {
                visibility = GONE
                translationY = 0f
            }.start()
        } else {
            visibility = GONE
        }
    }

    /**
     * The same handler serves both the details button and the title.
     */
    fun setClickHandler(handler: (PointOfInterest?) -> Unit) {
        detailsCta.setOnClickListener { handler(pointOfInterest) }
        title.setOnClickListener { handler(pointOfInterest) }
    }

    fun setHandleCommerceCtaClick(handler: (PointOfInterest?) -> Unit) {
        commerceCta.setOnClickListener { handler(pointOfInterest) }
    }

    fun setHandleDirectionsCtaClick(handler: (PointOfInterest?) -> Unit) {
        directionsCta.setOnClickListener { handler(pointOfInterest) }
    }
}
