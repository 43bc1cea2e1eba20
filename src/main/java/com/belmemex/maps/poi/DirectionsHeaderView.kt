/*
 * Header view that inflates its layout into itself and shows a route title, with show and hide
 * that can fade. Both share the view's property animator.
 */
package com.belmemex.maps.poi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.belmemex.maps.R

/**
 * The header shown over the map while a route is drawn: where the route goes.
 */
class DirectionsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_directions_header, this, true)
        title = requireViewById(R.id.directionsTitle)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun showHeader(animate: Boolean) {
        // Cancelling first stops a hide fade still running, whose end action would otherwise set
        // this view GONE after it has been shown.
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        if (animate) {
            alpha = 0f
            animate().alpha(1f).start()
        }
    }

    fun hideHeader(animate: Boolean) {
        if (animate) {
            animate().alpha(0f).withEndAction { visibility = GONE; alpha = 1f }.start()
        } else {
            visibility = GONE
        }
    }
}
