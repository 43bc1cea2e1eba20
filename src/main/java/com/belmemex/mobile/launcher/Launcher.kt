package com.belmemex.mobile.launcher

/**
 * Starts a screen of the app, e.g. the main screen or the login screen.
 */
fun interface Launcher {
    fun launch()
}
