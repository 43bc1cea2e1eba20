/*
 * Adds map-camera helpers and a shimmer effect for views. Coordinate.toPoint feeds the camera
 * helpers. The ease variants animate over 500 ms and return a Cancelable, while the move variants
 * jump at once through setCamera. startShimmer swaps the view's background for a sliding gradient
 * and returns a ShimmerController whose stop() cancels the animation and restores the old
 * background.
 */
package com.belmemex.maps

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator

import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.belmemex.mobile.domain.model.park.Coordinate

import kotlin.jvm.internal.Ref

fun Coordinate.toPoint(): Point {
    // GeoJSON points take longitude first, so the order is the reverse of the latitude, longitude
    // pair.
    return Point.fromLngLat(longitude, latitude)
}

fun MapboxMap.easeCameraToPoint(point: Point): Cancelable {
    val cameraOptions = CameraOptions.Builder()
        .center(point)
        .build()
    return easeCameraTo(cameraOptions)
}

fun MapboxMap.easeCameraTo(cameraOptions: CameraOptions): Cancelable {
    return easeTo(
        cameraOptions,
        mapAnimationOptions {
            duration(500)
        }
    )
}

fun MapboxMap.moveCameraToPoint(point: Point) {
    val cameraOptions = CameraOptions.Builder()
        .center(point)
        .build()
    moveCameraTo(cameraOptions)
}

fun MapboxMap.moveCameraTo(cameraOptions: CameraOptions) {
    setCamera(cameraOptions)
}

fun View.startShimmer(): ShimmerController {
    if (width == 0 || height == 0) {
        // Not laid out yet; retry once the view has a size
        val ref = Ref.ObjectRef<ShimmerController>()
        val retry = Runnable {
            // The retry calls startShimmer again, which posts another retry if the size is still
            // zero. The newest controller is kept so that stop() can reach it.
            ref.element = startShimmer()
        }
        post(retry)
        // This controller has no animator: stop() drops the retry that has not run yet, or stops
        // the shimmer that the retry started.
        return ShimmerController(this, null, background) {
            removeCallbacks(retry)
            ref.element?.stop()
        }
    }

    val originalBackground = background
    val shimmerPaint = Paint()

    // Setup gradient
    val gradient = LinearGradient(
        -width.toFloat(), 0f,
        0f, 0f,
        intArrayOf(Color.LTGRAY, Color.WHITE, Color.LTGRAY),
        floatArrayOf(0f, 0.5f, 1f),
        Shader.TileMode.CLAMP
    )

    shimmerPaint.shader = gradient

    val shimmerMatrix = Matrix()

    val shimmerDrawable = object : Drawable() {
        override fun draw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity(): Int = PixelFormat.OPAQUE
    }

    // originalBackground was read before this swap, and it is what stop() puts back.
    background = shimmerDrawable

    val animator = ValueAnimator.ofFloat(0f, width * 2f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        // Each frame shifts the existing shader through its local matrix instead of rebuilding the
        // gradient, and invalidate() makes the drawable redraw.
        addUpdateListener {
            val translateX = it.animatedValue as Float
            shimmerMatrix.setTranslate(translateX, 0f)
            gradient.setLocalMatrix(shimmerMatrix)
            invalidate()
        }
    }

    animator.start()

    return ShimmerController(this, animator, originalBackground)
}
