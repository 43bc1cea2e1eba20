package com.belmemex.mobile.core.ui

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/**
 * Cuts a TextView that lays out to more than [maxLines] lines down to that many, ending in an
 * ellipsis.
 */
class ForceEllipsizeLayoutListener(private val maxLines: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        val textView = v as? TextView ?: return
        if (textView.lineCount > maxLines) {
            textView.maxLines = maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
