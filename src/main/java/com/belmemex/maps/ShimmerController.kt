package com.belmemex.maps

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View

class ShimmerController(
    private val view: View,
    private val animator: ValueAnimator?,
    private val originalBackground: Drawable?,
    private val onStop: () -> Unit = {}
) {
    /**
     * Cancelling a null animator does nothing, so this then only runs onStop and restores the
     * saved background.
     */
    fun stop() {
        animator?.cancel()
        onStop()
        view.background = originalBackground
    }
}
