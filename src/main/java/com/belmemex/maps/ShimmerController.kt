package com.belmemex.maps

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View

class ShimmerController(
    private val view: View,
    private val animator: ValueAnimator?,
    private val originalBackground: Drawable?
) {
    /**
     * Cancelling a null animator does nothing, so this only restores the saved background.
     */
    fun stop() {
        animator?.cancel()
        view.background = originalBackground
    }
}
