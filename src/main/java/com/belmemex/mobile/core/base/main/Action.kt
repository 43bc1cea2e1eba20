/*
 * Requests the main screen pushes into MainViewModel's actions relay. Its model transformer turns
 * them into State values. Nav bar changes animate unless told otherwise.
 */
package com.belmemex.mobile.core.base.main

import android.net.Uri

sealed class Action {
    object FetchInitialData : Action()
    data class DetermineInitialFragment(val deepLink: Uri?) : Action()
    data class UpdateNavBarState(val visible: Boolean, val animate: Boolean = true) : Action()
    object CheckLocationPermission : Action()
    object PopulateFeatureFlags : Action()
    object FetchFeatureFlagUser : Action()
}
