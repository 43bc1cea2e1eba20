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
  /** Embedded campaign messages delivered to the user so far; a test or a run delivers them. */
  val embeddedMessages = mutableListOf<SwrveEmbeddedMessage>()

  /** Delivers a campaign's message as the service does: held for the user and handed to the app's embedded listener. */
  fun deliver(message: SwrveEmbeddedMessage) {
    embeddedMessages += message
    config?.embeddedMessageConfig?.embeddedListener?.onMessage(application, message, emptyMap(), false)
  }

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
