/*
 * Results the debug menu's view model emits for the activity to render.
 */
package com.belmemex.mobile.debugmenu

import com.belmemex.mobile.debugmenu.model.EnvironmentUrl
import com.belmemex.mobile.debugmenu.model.WebUrl

sealed class State {
    data class FeatureFlagsLoaded(val featureFlags: Map<String, Boolean>) : State()
    /**
     * Two services use WebUrl with one fixed choice; three use EnvironmentUrl with a choice per
     * environment.
     */
    data class BaseUrlsLoaded(
        val mapBoxUrl: WebUrl,
        val webViewUrl: WebUrl,
        val otterUrl: EnvironmentUrl,
        val appBaseUrl: EnvironmentUrl,
        val webUrl: EnvironmentUrl,
    ) : State()
    data class Error(val throwable: Throwable) : State()
    object DataSaved : State()
}
