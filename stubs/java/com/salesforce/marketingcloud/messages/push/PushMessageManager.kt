// Stand-in for the Marketing Cloud push manager (marketing service, not served here): a message is
// taken once the device holds a push token, and kept.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager {
  var pushToken: String? = null
    private set
  var isPushEnabled = false
    private set
  val handledMessages = mutableListOf<RemoteMessage>()

  fun setPushToken(token: String) {
    pushToken = token
  }

  fun enablePush() {
    isPushEnabled = true
  }

  fun handleMessage(message: RemoteMessage): Boolean {
    if (pushToken == null) return false
    handledMessages += message
    return true
  }
}
