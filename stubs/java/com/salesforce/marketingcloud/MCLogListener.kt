// Stand-in for the Marketing Cloud push module's log sink (marketing service, not served here).
package com.salesforce.marketingcloud

import android.util.Log

interface MCLogListener {
  fun out(level: Int, tag: String, message: String)

  class AndroidLogListener : MCLogListener {
    override fun out(level: Int, tag: String, message: String) {
      Log.println(level, tag, message)
    }
  }
}
