/*
 * Results that MainViewModel's model transformer emits back to the main screen. They carry
 * start-up parks and passes or the error that stopped them, the first destination to show, nav bar
 * changes, a request to ask for location permission, and the flag user's id.
 */
package com.belmemex.mobile.core.base.main

import android.os.Bundle
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.park.Park

sealed class State {
    data class InitialDataRetrieved(val parks: List<Park>, val annualPasses: List<AnnualPass>) : State()
    data class InitialDataError(val error: Throwable) : State()

    /**
     * Each backstack entry is navigated to, in order, before the destination.
     */
    data class InitialFragmentDetermined(
        val destination: Int,
        val args: Bundle? = null,
        val backstack: List<Pair<Int, Bundle?>>? = null
    ) : State()

    /**
     * Unlike Action.UpdateNavBarState, animate has no default here, so whoever builds the state
     * must pass it on.
     */
    data class NavBarStateUpdated(val visible: Boolean, val animate: Boolean) : State()
    object ShowLocationPermissionDialog : State()
    data class FeatureFlagUserRetrieved(val userId: String) : State()
}
