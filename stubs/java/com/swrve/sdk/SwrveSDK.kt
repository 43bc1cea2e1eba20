// Stand-in for the Swrve SDK (engagement and messaging service, not served here): keeps what the
// app hands it so tests and a run can read the app's calls.
package com.swrve.sdk

import android.app.Application
import com.swrve.sdk.config.SwrveConfig
import com.swrve.sdk.messaging.SwrveEmbeddedMessage

object SwrveSDK {
  var application: Application? = null
    private set
  var config: SwrveConfig? = null
    private set
  val events = mutableListOf<Pair<String, Map<String, String>>>()
  val userProperties = mutableMapOf<String, String>()
  /** Embedded campaign messages the user currently qualifies for; a test or a run puts them here. */
  val embeddedMessages = mutableListOf<SwrveEmbeddedMessage>()

  @JvmStatic
  fun createInstance(application: Application, appId: Int, apiKey: String, config: SwrveConfig) {
    this.application = application
    this.config = config
  }

  @JvmStatic
  fun event(name: String, payload: Map<String, String>) {
    events += name to payload
  }

  @JvmStatic
  fun userUpdate(attributes: Map<String, String>) {
    userProperties.putAll(attributes)
  }
}
