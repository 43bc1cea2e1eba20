package com.belmemex.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Taps the first shown view with this text, or the clickable row that holds it. */
fun AppRun.tap(activity: Activity, text: String) {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(activity.window.decorView) ?: throw AssertionError("no \"$text\" on screen")
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}
