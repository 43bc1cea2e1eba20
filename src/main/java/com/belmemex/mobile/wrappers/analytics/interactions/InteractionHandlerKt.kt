/*
 * Thresholds, timing and the preference key that InteractionHandler uses to decide when to request
 * a survey.
 */
package com.belmemex.mobile.wrappers.analytics.interactions

internal const val KEY_HAS_SEEN_SURVEY = "hasSeenSurvey"
internal const val POI_VIEW_THRESHOLD = 5
internal const val MAP_INTERACTION_THRESHOLD = 5
internal const val ORDER_CONFIRMATION_THRESHOLD = 1
internal const val SURVEY_LAUNCH_DELAY_MS = 2500L
internal const val MAX_ATTEMPTS_ON_FAIL = 3
