package com.belmemex.mobile.core.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from the fragment's view. */
fun Fragment.closeKeyboard() {
    val view = view ?: return
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses the view and shows the soft keyboard for it. */
fun openKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Shows this "show more" view only when the text runs past collapsedMaxLines; a tap expands the
 * text and hides this view.
 */
fun TextView.setCollapseClickListener(expandableTextView: TextView, collapsedMaxLines: Int) {
    expandableTextView.maxLines = collapsedMaxLines
    expandableTextView.post {
        val lines = expandableTextView.layout?.lineCount ?: expandableTextView.lineCount
        visibility = if (lines > collapsedMaxLines) View.VISIBLE else View.GONE
    }
    setOnClickListener {
        expandableTextView.maxLines = Int.MAX_VALUE
        visibility = View.GONE
    }
}

/** Converts a value in dp to pixels of this device. */
fun Float.toDp(): Float = this * Resources.getSystem().displayMetrics.density
