// Stand-in for the Datadog logs feature's settings (see Logs.kt).
package com.datadog.android.log

class LogsConfiguration private constructor() {
  class Builder {
    fun build() = LogsConfiguration()
  }
}
