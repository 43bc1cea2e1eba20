/*
 * Sends log lines to Datadog and mirrors warnings, errors and recorded throwables to Firebase
 * Crashlytics. Constructing an instance initializes the Datadog SDK with crash reporting and
 * granted tracking consent, enables logs and tracing, and registers an Android tracer as the
 * OpenTracing global tracer, so construction has process-wide effects. The three level methods go
 * through log, which formats the text with buildLogMessage and picks the Datadog level. record
 * also attaches the throwable itself to both backends.
 */
package com.belmemex.mobile.wrappers.reporting

import android.content.Context
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.opentracing.util.GlobalTracer
import javax.inject.Inject

class DatadogSWLogger
  @Inject
  constructor(appContext: Context) : SWLogger() {
    private val serviceName = "android-parkapp"
    private val logger: Logger
    private val crashlytics: FirebaseCrashlytics
    override val tag: String = "Datadog Logger"

    init {
      val configuration =
        Configuration
          .Builder(
            "<DATADOG_CLIENT_TOKEN>",
            "prod",
            "parkappProduction",
            serviceName,
          ).setCrashReportsEnabled(true)
          .build()
      Datadog.initialize(
        appContext,
        configuration,
        TrackingConsent.GRANTED,
      )

      // init logs
      val logsConfiguration = LogsConfiguration.Builder().build()
      Logs.enable(logsConfiguration)

      // init tracer
      val traceConfig = TraceConfiguration.Builder().setNetworkInfoEnabled(true).build()
      Trace.enable(traceConfig)
      val tracer = AndroidTracer.Builder().setService(serviceName).build()
      // registerIfAbsent keeps any tracer already registered, so a later instance does not replace
      // it; DatadogTelemetryService reads this tracer through GlobalTracer.get().
      GlobalTracer.registerIfAbsent(tracer)

      // The SDK's own diagnostic output is limited to INFO and higher.
      Datadog.setVerbosity(Log.INFO)
      // Logcat echo is off, so these lines reach Datadog only. A sample rate of 100 keeps every
      // log, and each log is bundled with the active trace.
      logger =
        Logger
          .Builder()
          .setNetworkInfoEnabled(true)
          .setLogcatLogsEnabled(false)
          .setBundleWithTraceEnabled(true)
          .setBundleWithRumEnabled(false)
          .setRemoteSampleRate(100.0f)
          .setName("Android $tag")
          .setService(serviceName)
          .build()

      crashlytics = FirebaseCrashlytics.getInstance()
    }

    override fun addAttribute(
      key: String,
      value: Any,
    ) {
      // Values are sent as strings, so an Int 42 becomes "42". The attribute stays on every later
      // log from this logger until removeAttribute drops the key.
      logger.addAttribute(key, value.toString())
    }

    override fun removeAttribute(key: String) {
      logger.removeAttribute(key)
    }

    override fun logInfo(
      message: String,
      caller: Any?,
    ) {
      log(message, caller, LogLevel.Info)
    }

    override fun logWarning(
      message: String,
      caller: Any?,
    ) {
      log(message, caller, LogLevel.Warning)
    }

    override fun logError(
      message: String,
      caller: Any?,
    ) {
      log(message, caller, LogLevel.Error)
    }

    private fun log(
      message: String,
      caller: Any?,
      level: LogLevel,
    ) {
      val logMessage = buildLogMessage(level, message, caller)
      // Info goes to Datadog only. Warning sends the unformatted message to Crashlytics, while
      // Error sends the formatted line.
      when (level) {
        LogLevel.Info -> logger.i(logMessage)
        LogLevel.Warning -> {
          logger.w(logMessage)
          crashlytics.log(message)
        }
        LogLevel.Error -> {
          logger.e(logMessage)
          crashlytics.log(logMessage)
        }
      }
    }

    override fun record(error: Throwable, caller: Any?) {
      // Datadog gets the formatted line plus the throwable. Crashlytics gets a breadcrumb with
      // safeMessage first and then the exception, so the breadcrumb precedes the recorded report.
      logger.e(message = buildLogMessage(LogLevel.Error, error.safeMessage(), caller), throwable = error)
      crashlytics.log(error.safeMessage())
      crashlytics.recordException(error)
    }
  }
