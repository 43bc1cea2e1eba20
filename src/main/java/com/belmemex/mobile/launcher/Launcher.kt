package com.belmemex.mobile.launcher

/**
 * Starts a screen from outside any activity, e.g. the main screen from an application context.
 */
fun interface Launcher {
    fun launch()
}
