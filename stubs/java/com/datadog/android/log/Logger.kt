// Stand-in for the Datadog logger (see Logs.kt): keeps each entry with the attributes set at the
// time, and writes it to logcat when that is enabled.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(
  val name: String?,
  val service: String?,
  val remoteSampleRate: Float,
  private val logcatLogsEnabled: Boolean,
) {
  class Entry(val priority: Int, val message: String, val throwable: Throwable?, val attributes: Map<String, String>)

  val entries = mutableListOf<Entry>()
  val attributes = mutableMapOf<String, String>()

  fun i(message: String, throwable: Throwable? = null) = log(Log.INFO, message, throwable)

  fun w(message: String, throwable: Throwable? = null) = log(Log.WARN, message, throwable)

  fun e(message: String, throwable: Throwable? = null) = log(Log.ERROR, message, throwable)

  fun addAttribute(key: String, value: String) {
    attributes[key] = value
  }

  fun removeAttribute(key: String) {
    attributes.remove(key)
  }

  private fun log(priority: Int, message: String, throwable: Throwable?) {
    if (!Logs.isEnabled()) return
    // Each entry is kept whatever remoteSampleRate holds, while Datadog drops a share of logs by
    // that rate.
    entries += Entry(priority, message, throwable, attributes.toMap())
    if (logcatLogsEnabled) Log.println(priority, name ?: "Datadog", message)
  }

  class Builder {
    private var name: String? = null
    private var service: String? = null
    private var remoteSampleRate = 100f
    private var logcatLogsEnabled = false

    /**
     * The network info and the trace and RUM bundling switches are ignored here, while Datadog's
     * builder adds that data to each log.
     */
    fun setNetworkInfoEnabled(enabled: Boolean) = this
    fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }
    fun setBundleWithTraceEnabled(enabled: Boolean) = this
    fun setBundleWithRumEnabled(enabled: Boolean) = this
    fun setRemoteSampleRate(sampleRate: Float) = apply { remoteSampleRate = sampleRate }
    fun setName(name: String) = apply { this.name = name }
    fun setService(service: String) = apply { this.service = service }

    fun build() = Logger(name, service, remoteSampleRate, logcatLogsEnabled)
  }
}
