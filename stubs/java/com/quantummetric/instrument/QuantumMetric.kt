// Stand-in for the Quantum Metric session-analytics SDK (analytics service, not served here):
// keeps its settings and the events the app sends; its network interceptor passes requests on.
package com.quantummetric.instrument

import android.app.Application
import okhttp3.Interceptor

object QuantumMetric {
  var subscription: String? = null
    private set
  var started = false
    private set
  var crashReportingEnabled = true
    private set
  val events = mutableListOf<Pair<Int, String>>()
  val sessionCookieListeners = mutableListOf<SessionCookieOnChangeListener>()

  @JvmStatic
  fun initialize(subscription: String, uid: String, application: Application): QuantumMetric {
    this.subscription = subscription
    return this
  }

  fun disableCrashReporting() = apply { crashReportingEnabled = false }

  fun start() {
    started = true
  }

  @JvmStatic
  fun addSessionCookieOnChangeListener(listener: SessionCookieOnChangeListener) {
    sessionCookieListeners += listener
  }

  @JvmStatic
  fun sendEvent(eventId: Int, value: String) {
    events += eventId to value
  }

  @JvmStatic
  fun getOkHttp3Interceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
