/*
 * Sets up process-wide services once, when the application starts. The Hilt base class fills every
 * @Inject field before this onCreate body runs. The setup covers the strict-mode policies, the
 * Timber tree and the user id on the logger, then the Swrve, Optimizely, analytics and Salesforce
 * Marketing Cloud clients. After that, the app registers itself with the process lifecycle. From
 * then on, each ON_RESUME fetches park-status analytics on the io scheduler and passes the
 * resulting attributes and event to the analytics sender.
 */
package com.belmemex.mobile

import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId
import com.belmemex.mobile.push.SalesforceMarketingCloudManager
import com.belmemex.mobile.wrappers.analytics.AnalyticsDataAggregator
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import com.belmemex.mobile.wrappers.reporting.SWLogger
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.config.SwrveConfig
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Starts the SDKs with the injected configuration and reports the park status each time the app
 * comes to the foreground (through BelmeMexDiscoveryGuideApp_LifecycleAdapter).
 */
@HiltAndroidApp
open class BelmeMexDiscoveryGuideApp : Hilt_BelmeMexDiscoveryGuideApp(), LifecycleObserver {

    /**
     * Hilt sets these lateinit fields inside super.onCreate(), so none of them may be read before
     * that call.
     */
    @Inject lateinit var threadPolicy: StrictMode.ThreadPolicy
    @Inject lateinit var vmPolicy: StrictMode.VmPolicy
    @Inject lateinit var tree: Timber.Tree
    @Inject lateinit var swrveConfig: SwrveConfig
    @Inject lateinit var optimizelyManager: OptimizelyManager
    @Inject lateinit var analyticsSender: AnalyticsSender
    @Inject lateinit var analyticsDataAggregator: AnalyticsDataAggregator
    @Inject lateinit var swLogger: SWLogger
    @Inject lateinit var getUniqueUserId: GetUniqueUserId
    @Inject lateinit var salesforceMarketingCloudManager: SalesforceMarketingCloudManager

    override fun onCreate() {
        // Must stay first: the generated base onCreate performs the injection that every field
        // read below depends on.
        super.onCreate()
        StrictMode.setThreadPolicy(threadPolicy)
        StrictMode.setVmPolicy(vmPolicy)
        Timber.plant(tree)
        swLogger.addAttribute(USER_ID_ATTRIBUTE, getUniqueUserId())

        SwrveSDK.createInstance(this, SWRVE_APP_ID, SWRVE_API_KEY, swrveConfig)
        // The bundled datafile gives a ready client at once; the manager refreshes it in the background.
        analyticsSender.optimizelyClient = optimizelyManager.initialize(this, R.raw.optimizely_datafile)
        analyticsSender.initialize(this)
        // Spreads the app-version attribute list into the vararg setUserAttribute call.
        analyticsSender.setUserAttribute(*analyticsDataAggregator.getAppVersionAttributes().toTypedArray())
        salesforceMarketingCloudManager.initialize(this)

        // Registered after every SDK above is set up, so onAppResume cannot run before the
        // analytics sender is ready.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * OnLifecycleEvent is deprecated; the suppression keeps this annotation-driven callback
     * without warnings.
     */
    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        // Each resume starts a new subscription. Its item is destructured into attributes and an
        // event, and the attributes are set before the event is sent. Errors go to the logger with
        // the app as context.
        analyticsDataAggregator.getParkStatusAnalytics()
            .subscribeOn(Schedulers.io())
            .subscribe({ (attributes, event) ->
                analyticsSender.setUserAttribute(*attributes.toTypedArray())
                analyticsSender.sendEvent(event)
            }, { swLogger.record(it, this) })
    }

    /**
     * USER_ID_ATTRIBUTE is the key under which onCreate stores the unique user id on the logger.
     */
    private companion object {
        const val USER_ID_ATTRIBUTE = "usr.id"
        const val SWRVE_APP_ID = 0
        const val SWRVE_API_KEY = "YOUR_SWRVE_API_KEY"
    }
}
