// Stand-in for the Swrve SDK's settings (service not served here); keeps what it is given.
package com.swrve.sdk.config

import com.swrve.sdk.SwrveNotificationConfig

class SwrveConfig {
  var notificationConfig: SwrveNotificationConfig? = null
  var embeddedMessageConfig: SwrveEmbeddedMessageConfig? = null
  var autoStartLastUser: Boolean = false
}
