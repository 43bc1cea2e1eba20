package com.belmemex.mobile.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/**
 * Navigates this fragment's nav controller to a destination or action id.
 */
fun Fragment.navigate(destinationId: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) =
    findNavController().navigate(destinationId, bundle, navOptions)
