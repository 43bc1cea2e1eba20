/*
 * Requests the debug menu screen feeds into its view model's transformer.
 */
package com.belmemex.mobile.debugmenu

sealed class Action {
    object LoadFeatureFlags : Action()
    object LoadBaseUrls : Action()
    object SaveChanges : Action()
}
