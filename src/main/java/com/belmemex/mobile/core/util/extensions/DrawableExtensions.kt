package com.belmemex.mobile.core.util.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.setColorFilterSourceAtop(color: Int) {
    colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}
