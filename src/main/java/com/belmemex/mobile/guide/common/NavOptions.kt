package com.belmemex.mobile.guide.common

import androidx.navigation.NavOptions
import com.belmemex.mobile.core.R

/**
 * The same slides as BaseActivity: in from the right on open, the reverse on back.
 */
val defaultFragmentNavOptions: NavOptions = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()
