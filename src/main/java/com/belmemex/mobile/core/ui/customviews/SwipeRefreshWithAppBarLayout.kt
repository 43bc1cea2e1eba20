package com.belmemex.mobile.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * A pull to refresh that starts only while its app bar is fully expanded, so pulling down to
 * expand a collapsed app bar does not refresh.
 */
class SwipeRefreshWithAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private var appBarExpanded = true

    fun setAppBarLayout(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            appBarExpanded = verticalOffset == 0
        }
    }

    override fun canChildScrollUp(): Boolean = !appBarExpanded || super.canChildScrollUp()
}
