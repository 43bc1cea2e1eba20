// Stand-in for the Datadog logs feature (its 2.x artifact is not served and 3.x needs core 3.x):
// keeps the configuration it is enabled with.
package com.datadog.android.log

object Logs {
  var configuration: LogsConfiguration? = null
    private set

  @JvmStatic
  fun enable(logsConfiguration: LogsConfiguration) {
    configuration = logsConfiguration
  }

  @JvmStatic
  fun isEnabled() = configuration != null
}
