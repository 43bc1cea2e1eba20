/*
 * Routes analytics user attributes and events to the providers each one lists, dispatching to
 * Quantum Metric, Qualtrics, Optimizely or Swrve. It also keeps an in-memory map of every named
 * attribute set so far. Optimizely receives no attributes directly but gets that map with each
 * tracked event. Quantum Metric must be started through initialize, and Optimizely events are only
 * tracked once optimizelyClient has been assigned a valid client.
 */
package com.belmemex.mobile.wrappers.analytics

import android.app.Application
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.qualtrics.digital.Qualtrics
import com.quantummetric.instrument.QuantumMetric
import com.quantummetric.instrument.SessionCookieOnChangeListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.wrappers.analytics.attributes.AnalyticsUserAttribute
import com.belmemex.mobile.wrappers.analytics.attributes.toEvent
import com.belmemex.mobile.wrappers.analytics.events.AnalyticsEvent
import com.belmemex.mobile.wrappers.analytics.events.toAttribute
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.swrve.sdk.SwrveSDK
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wrapper class to emit and set events and user attributes for
 * providers included in [AnalyticsProvider]
 *
 */
@Singleton
class AnalyticsSender @Inject constructor(
    private val getUniqueUserId: GetUniqueUserId,
    private val swLogger: SWLogger
) {
    /**
     * Assigned from outside this class; while it is null or invalid, Optimizely events are dropped
     * rather than queued.
     */
    var optimizelyClient: OptimizelyClient? = null
    /**
     * Keyed by the resolved attribute name, so setting the same name again replaces the earlier
     * attribute; read by getUserAttributesFor.
     */
    private val userAttributes: MutableMap<String, AnalyticsUserAttribute> =
        mutableMapOf()

    fun initialize(application: Application) {
        initQuantumMetric(application)
    }

    /**
     * Starts the Quantum Metric SDK with its own crash reporting turned off, then copies each new
     * session cookie into a Crashlytics custom key. A null session cookie is ignored, leaving the
     * previous key value in place.
     */
    private fun initQuantumMetric(application: Application) {
        QuantumMetric.initialize("QUANTUM_METRIC_SUBSCRIPTION_PLACEHOLDER", "QUANTUM_METRIC_UID_PLACEHOLDER", application).disableCrashReporting()
            .start()

        // store the Quantum Metric session cookie as a Crashlytics custom key
        QuantumMetric.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
            override fun onChange(sessionCookie: String?, userCookie: String?) {
                sessionCookie?.let { FirebaseCrashlytics.getInstance().setCustomKey(FIREBASE_KEY_QUANTUM_SESSION_COOKIE, it) }
            }
        })
    }

    /**
     * A type's name takes precedence over the attribute's own name, and an attribute with neither
     * is still sent to providers but not stored. Quantum Metric receives the attribute converted
     * to an event. Optimizely is skipped here because it reads the stored map at tracking time.
     */
    fun setUserAttribute(vararg attributes: AnalyticsUserAttribute) = attributes.forEach { attribute ->
        val attributeName = attribute.type?.attributeName ?: attribute.attributeName
        if (attributeName != null) {
            userAttributes[attributeName] = attribute
        }
        attribute.providers.forEach { provider ->
            when (provider) {
                AnalyticsProvider.QUANTUM_METRIC -> sendEventToQuantumMetric(attribute.toEvent())
                AnalyticsProvider.QUALTRICS -> setQualtricsAttribute(attribute)
                AnalyticsProvider.SWRVE -> setSwrveAttribute(attribute)
                else -> Unit
            }
        }
    }

    /**
     * Optimizely gets name to raw value, so an entry n -> attribute(value v) becomes n -> v; every
     * other provider gets the attribute objects themselves.
     */
    fun getUserAttributesFor(provider: AnalyticsProvider): Map<String, Any?> = when (provider) {
        AnalyticsProvider.OPTIMIZELY -> userAttributes.mapValues { entry ->
            entry.value.value
        }
        else -> userAttributes
    }

    /**
     * Send a custom event to specific providers in [AnalyticsProvider]
     *
     * @param [event] An instance of [AnalyticsEvent]
     */
    fun sendEvent(event: AnalyticsEvent) {
        // Each provider listed on the event gets one dispatch. Qualtrics takes no events here, so
        // the event is stored there as a property through toAttribute.
        event.providers.forEach { provider ->
            when (provider) {
                AnalyticsProvider.QUANTUM_METRIC -> sendEventToQuantumMetric(event)
                AnalyticsProvider.QUALTRICS -> setQualtricsAttribute(event.toAttribute())
                AnalyticsProvider.OPTIMIZELY -> sendEventToOptimizely(event)
                AnalyticsProvider.SWRVE -> sendEventToSwrve(event)
                else -> Unit
            }
        }
    }

    private fun sendEventToQuantumMetric(event: AnalyticsEvent?) {
        if (event == null) return
        // The type's Quantum Metric id is preferred over the event's own; with neither, nothing is
        // sent and nothing is logged.
        val eventId = event.type?.quantumId ?: event.quantumId
        if (eventId != null) {
            QuantumMetric.sendEvent(eventId, event.value)
        }
    }

    private fun setQualtricsAttribute(attribute: AnalyticsUserAttribute?) {
        if (attribute == null) return
        // Qualtrics properties are set as strings under the resolved name, and a nameless
        // attribute is skipped.
        val attributeName = attribute.type?.attributeName ?: attribute.attributeName ?: return
        val propertiesManager = Qualtrics.instance().properties
        propertiesManager.setString(attributeName, attribute.value)
    }

    /**
     * The event value is attached as a single tag keyed by the event name, and the stored
     * attributes and the unique user id are sent with it. As a result, attributes set earlier
     * through setUserAttribute shape every Optimizely event.
     */
    private fun sendEventToOptimizely(event: AnalyticsEvent) {
        /* Provide the name of your event, which is displayed in the Optimizely dashboard */
        val eventName: String = event.type?.eventName ?: event.eventName ?: run {
            swLogger.logError("Error on sendEventToOptimizely(), event not valid", this)
            return
        }

        /* Attach associated event value as tags to this event */
        val eventTags = mapOf(
            eventName to event.value
        )

        /* Send the conversion event to Optimizely */
        val optClient = optimizelyClient
        if (optClient != null && optClient.isValid) {
            optClient.track(
                eventName,
                getUniqueUserId(),
                getUserAttributesFor(AnalyticsProvider.OPTIMIZELY),
                eventTags
            )
        }
    }

    /**
     * Set a custom event user property
     *
     * @param [attribute] Optional [AnalyticsUserAttribute] to be set as a Swrve user property
     */
    private fun setSwrveAttribute(attribute: AnalyticsUserAttribute?) {
        if (attribute == null) return
        val attributeName = attribute.type?.attributeName ?: attribute.attributeName ?: return
        // Each call updates one Swrve user property through a single-entry map.
        SwrveSDK.userUpdate(mapOf(Pair(attributeName, attribute.value)))
    }

    /**
     * Send a custom Swrve event
     *
     * @param [event] Optional [AnalyticsEvent]to be sent to Swrve as an event
     */
    private fun sendEventToSwrve(event: AnalyticsEvent?) {
        if (event == null) return
        // The name resolves type first, as for Optimizely; with no name the event is dropped
        // silently, and its properties are passed on unchanged.
        SwrveSDK.event(event.type?.eventName ?: event.eventName ?: return, event.properties)
    }

    companion object {
        private const val FIREBASE_KEY_QUANTUM_SESSION_COOKIE = "QuantumSessionCookie"
    }
}
