package com.belmemex.mobile.core.util

import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.belmemex.mobile.core.R

/**
 * Converts dp to whole px with the device's density.
 */
fun Float.toIntPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Tints the view's elevation shadow. Devices before Android 9 keep the default shadow.
 */
fun View.setShadowColor(ambient: Int, spot: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineAmbientShadowColor = ambient
        outlineSpotShadowColor = spot
    }
}

fun ImageView.grayOut() {
    colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
}

fun ImageView.resetGray() {
    clearColorFilter()
}

/**
 * Shows the fallback image with rounded corners of [cornerRadius] px. No image is fetched from
 * [uri], so [onImageLoaded] gets false once the fallback is shown.
 */
fun ImageView.loadImageWithFallback(
    uri: String?,
    cornerRadius: Float = 0f,
    onImageLoaded: (Boolean) -> Unit = {},
) {
    setImageResource(R.drawable.image_fallback)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
    clipToOutline = cornerRadius > 0f
    onImageLoaded(false)
}

/**
 * The same load; [onLoadSuccessful] runs only when the image from [url] is shown.
 */
fun ImageView.loadImageWithFallback(url: String?, corners: Float, onLoadSuccessful: () -> Unit) =
    loadImageWithFallback(uri = url, cornerRadius = corners) { loaded -> if (loaded) onLoadSuccessful() }
