// Stand-in for the Marketing Cloud SDK's log sink (marketing service, not served here).
package com.salesforce.marketingcloud.sfmcsdk.components.logging

import android.util.Log

interface LogListener {
  fun out(level: LogLevel, tag: String, message: String)

  class AndroidLogger : LogListener {
    override fun out(level: LogLevel, tag: String, message: String) {
      Log.d(tag, message)
    }
  }
}
