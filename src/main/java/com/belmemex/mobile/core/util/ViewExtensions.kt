package com.belmemex.mobile.core.util

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.belmemex.mobile.core.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URL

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
 * Loads the image at [uri] off the main thread and shows it with rounded corners of [cornerRadius]
 * px; the fallback image shows while it loads and when it can't be had. [onImageLoaded] gets
 * whether the image from [uri] is shown. A view bound again meanwhile keeps only its latest load.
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
    tag = uri
    Single.fromCallable { URL(uri).openStream().use { checkNotNull(BitmapFactory.decodeStream(it)) } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ bitmap ->
            if (tag == uri) {
                setImageBitmap(bitmap)
                onImageLoaded(true)
            }
        }, {
            if (tag == uri) onImageLoaded(false)
        })
}

/**
 * The same load; [onLoadSuccessful] runs only when the image from [url] is shown, [onLoadComplete]
 * after either outcome.
 */
fun ImageView.loadImageWithFallback(url: String?, corners: Float, onLoadSuccessful: () -> Unit, onLoadComplete: (Boolean) -> Unit = {}) =
    loadImageWithFallback(uri = url, cornerRadius = corners) { loaded ->
        if (loaded) onLoadSuccessful()
        onLoadComplete(loaded)
    }
