// Stand-in for the Swrve SDK's embedded-campaign callback (service not served here).
package com.swrve.sdk.messaging

import android.content.Context

fun interface SwrveEmbeddedListener {
  fun onMessage(
    context: Context?,
    message: SwrveEmbeddedMessage?,
    personalizationProperties: Map<String, String>?,
    isControl: Boolean,
  )
}
