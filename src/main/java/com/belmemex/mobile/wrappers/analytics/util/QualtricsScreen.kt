/*
 * Closed set of screens whose viewName strings key InteractionHandler's visit and interaction
 * counters.
 */
package com.belmemex.mobile.wrappers.analytics.util

sealed class QualtricsScreen(val viewName: String) {
    object MapScreen : QualtricsScreen(viewName = "map")
    object PointOfInterestDetailScreen : QualtricsScreen(viewName = "poiDetail")
    object OrderConfirmationScreen : QualtricsScreen(viewName = "orderConfirmation")
}
