/*
 * Base activity adding shared lifecycle behaviour: slide transitions on entry and back navigation,
 * page-open and page-close analytics events on start and stop, a JWT refresh on each resume, and a
 * common error toast with logging. Subclasses must have the three injected fields set before
 * onStart, because reading an unset lateinit field throws.
 */
package com.belmemex.mobile.core.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmemex.mobile.core.R
import com.belmemex.mobile.domain.interactor.session.RefreshJwt
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender
import com.belmemex.mobile.wrappers.analytics.events.AnalyticsEvent
import com.belmemex.mobile.wrappers.analytics.events.PageEvent
import com.belmemex.mobile.wrappers.reporting.SWLogger
import javax.inject.Inject
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    @Inject lateinit var analyticsSender: AnalyticsSender
    @Inject lateinit var refreshJwt: RefreshJwt
    @Inject lateinit var swLogger: SWLogger

    open val screenName: String = this.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the forward slide replaces the default entry animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        analyticsSender.sendEvent(
            PageEvent(AnalyticsEvent.Type.PAGE_OPEN, this::class.java.simpleName)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not only on first
        // creation.
        refreshJwt.invoke()
    }

    override fun onStop() {
        super.onStop()
        analyticsSender.sendEvent(
            PageEvent(AnalyticsEvent.Type.PAGE_CLOSE, this::class.java.simpleName)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed, which may finish the activity, so the reverse slide
        // replaces the default exit animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    protected fun handleError(msg: String? = null, error: Throwable? = null) {
        // With a null msg the generic error string is shown; a null error only shows the toast,
        // while a non-null error also goes to Timber and SWLogger.
        val message = msg ?: getString(R.string.global_general_error_toast)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        error?.let {
            Timber.e(error)
            swLogger.record(error, this)
        }
    }
}
