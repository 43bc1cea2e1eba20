package com.belmemex.mobile.launcher

import android.content.Intent

/**
 * Builds the intent that starts a screen, for callers that add extras or hand it to the system.
 */
fun interface LaunchIntentFactory {
    fun createLaunchIntent(): Intent
}
