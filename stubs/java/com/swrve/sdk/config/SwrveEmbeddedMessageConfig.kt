// Stand-in for the Swrve SDK's embedded-campaign settings (service not served here).
package com.swrve.sdk.config

import com.swrve.sdk.messaging.SwrveEmbeddedListener

class SwrveEmbeddedMessageConfig private constructor(val embeddedListener: SwrveEmbeddedListener?) {
  class Builder {
    private var embeddedListener: SwrveEmbeddedListener? = null

    fun embeddedListener(listener: SwrveEmbeddedListener) = apply { embeddedListener = listener }

    fun build() = SwrveEmbeddedMessageConfig(embeddedListener)
  }
}
