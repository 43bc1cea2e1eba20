package com.belmemex.mobile.core.util.detail

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.belmemex.mobile.core.util.loadImageWithFallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * What the detail screens share: the title, the headline image and the toolbar's shadow.
 */
object DetailViewUtils {
    private const val TOOLBAR_ELEVATION_DP = 4f
    private val PLACEHOLDER_COLOR = Color.rgb(0x9E, 0xB8, 0xC8)

    /** The toolbar casts a shadow only once the content has scrolled under it. */
    fun setupToolbarShadowAnimation(
        resources: Resources,
        scrollView: NestedScrollView,
        appBarLayout: AppBarLayout
    ) {
        val elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, TOOLBAR_ELEVATION_DP, resources.displayMetrics
        )
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            appBarLayout.elevation = if (scrollY > 0) elevation else 0f
        }
    }

    fun renderDetailTitle(
        poiTitle: String,
        collapsingToolbar: CollapsingToolbarLayout,
        phantomTitle: TextView
    ) {
        collapsingToolbar.title = poiTitle
        phantomTitle.text = poiTitle
    }

    /**
     * Loads the headline image from its URL; when it can't be had, the fallback image shows, or
     * without [useFallbackImage] a plain colour. [onDone] runs once the load has ended.
     */
    fun renderImage(
        imageUrl: String?,
        imageView: ImageView,
        resources: Resources,
        useFallbackImage: Boolean,
        onDone: (() -> Unit)? = null
    ) {
        imageView.loadImageWithFallback(imageUrl) { loaded ->
            if (!loaded && !useFallbackImage) imageView.setImageDrawable(ColorDrawable(PLACEHOLDER_COLOR))
            onDone?.invoke()
        }
    }
}
