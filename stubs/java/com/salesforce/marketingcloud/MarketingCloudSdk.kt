// Stand-in for the Marketing Cloud push module (marketing service, not served here): keeps the
// token, the push switch and the messages it is handed.
package com.salesforce.marketingcloud

import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager

class MarketingCloudSdk(val config: MarketingCloudConfig) {
  val pushMessageManager = PushMessageManager()
  val registrationManager = RegistrationManager(pushMessageManager)

  companion object {
    var logLevel: Int? = null
      private set
    var logListener: MCLogListener? = null
      private set

    @JvmStatic
    fun setLogLevel(level: Int) {
      logLevel = level
    }

    @JvmStatic
    fun setLogListener(listener: MCLogListener) {
      logListener = listener
    }
  }
}
