// Stand-in for the Marketing Cloud registration view (marketing service, not served here): the
// device's system token is the push token the app set.
package com.salesforce.marketingcloud.registration

import com.salesforce.marketingcloud.messages.push.PushMessageManager

class RegistrationManager(private val pushMessageManager: PushMessageManager) {
  val systemToken: String?
    get() = pushMessageManager.pushToken
  var contactKey: String? = null
    internal set
}
