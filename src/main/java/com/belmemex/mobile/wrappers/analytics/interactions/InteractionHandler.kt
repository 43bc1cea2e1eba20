/*
 * Counts screen visits and map interactions and, once a threshold is met, asks the Qualtrics SDK
 * to evaluate its intercepts and show a survey. handleViewVisit and handleInteraction each bump a
 * per-screen counter, check shouldTriggerSurvey and claim isSurveyPending so that one evaluation
 * runs at a time. triggerSurvey waits, evaluates, then either marks the survey as seen or counts a
 * failed attempt, and releases the pending flag.
 */
package com.belmemex.mobile.wrappers.analytics.interactions

import android.content.Context
import android.content.SharedPreferences
import com.qualtrics.digital.Qualtrics
import com.belmemex.mobile.wrappers.analytics.util.QualtricsScreen
import com.belmemex.mobile.wrappers.reporting.SWLogger
import dagger.Lazy
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
internal class InteractionHandler @Inject constructor(
    private val appContext: Context,
    private val sharedPreferences: Lazy<SharedPreferences>,
    private val swLogger: SWLogger,
) {
    @Volatile
    private var attemptsToShowSurvey: Int = 0
    /**
     * Set by compareAndSet before triggerSurvey and cleared only in the evaluateProject callback,
     * so visits during an evaluation are counted but start no new one.
     */
    private val isSurveyPending = AtomicBoolean(false)
    private val viewsVisited = mutableMapOf<String, Int>()
    private val viewInteractions = mutableMapOf<String, Int>()
    /**
     * Kept in shared preferences, so after one display it blocks triggers across restarts; the
     * setter writes asynchronously with apply().
     */
    private var hasSeenSurvey: Boolean
        get() = sharedPreferences.get().getBoolean(KEY_HAS_SEEN_SURVEY, false)
        private set(value) {
            sharedPreferences.get()
                .edit()
                .putBoolean(KEY_HAS_SEEN_SURVEY, value)
                .apply()
        }

    private val delayScope = CoroutineScope(Dispatchers.IO)

    private val hasReachedPoiViewThreshold: Boolean
        get() = (viewsVisited[QualtricsScreen.PointOfInterestDetailScreen.viewName].orZero()) >= POI_VIEW_THRESHOLD

    private val hasReachedMapInteractionThreshold: Boolean
        get() = (viewInteractions[QualtricsScreen.MapScreen.viewName].orZero()) >= MAP_INTERACTION_THRESHOLD

    private val hasReachedOrderConfirmationThreshold: Boolean
        get() = (viewsVisited[QualtricsScreen.OrderConfirmationScreen.viewName].orZero()) >= ORDER_CONFIRMATION_THRESHOLD

    /**
     * Example: the fifth poiDetail visit gives 5 >= 5, which is enough if the survey is unseen and
     * fewer than MAX_ATTEMPTS_ON_FAIL evaluations have failed.
     */
    private val shouldTriggerSurvey: Boolean
        get() =
            listOf(
                hasReachedPoiViewThreshold,
                hasReachedMapInteractionThreshold,
                hasReachedOrderConfirmationThreshold,
            ).any { it } && !hasSeenSurvey && attemptsToShowSurvey < MAX_ATTEMPTS_ON_FAIL

    fun handleViewVisit(screenName: String) {
        // The first visit stores 1, and later visits add one.
        viewsVisited[screenName] = if (viewsVisited.containsKey(screenName)) {
            viewsVisited[screenName]!! + 1
        } else {
            1
        }

        // compareAndSet runs only when the condition holds, so a single caller claims the flag.
        if (shouldTriggerSurvey && isSurveyPending.compareAndSet(false, true)) {
            triggerSurvey()
        }
    }

    fun handleInteraction(screenName: String) {
        viewInteractions[screenName] = if (viewInteractions.containsKey(screenName)) {
            viewInteractions[screenName]!! + 1
        } else {
            1
        }

        if (shouldTriggerSurvey && isSurveyPending.compareAndSet(false, true)) {
            triggerSurvey()
        }
    }

    private fun triggerSurvey() =
        Qualtrics.instance().run {
            initializeProject("YOUR_QUALTRICS_BRAND_ID", "YOUR_QUALTRICS_INTERCEPT_ID", appContext)
            properties.setString("showSurvey", "true")

            delayScope.launch {
                // After a short delay, show the survey if any intercept passed; otherwise count a failed attempt.
                delay(SURVEY_LAUNCH_DELAY_MS)
                evaluateProject {
                    // One passing audience result is enough to display.
                    if (it.values.any { audienceResult -> audienceResult.passed() }) {
                        display(appContext)
                        hasSeenSurvey = true
                    } else {
                        attemptsToShowSurvey++
                        if (attemptsToShowSurvey == MAX_ATTEMPTS_ON_FAIL) {
                            swLogger.logError("Failed to show survey after $attemptsToShowSurvey attempts. Skipping until next session.", this@InteractionHandler)
                        }
                    }
                    // Reset in both branches so a later visit can retry after a failure.
                    isSurveyPending.set(false)
                }
            }
        }

    private fun Int?.orZero(): Int =
        this ?: 0

}
