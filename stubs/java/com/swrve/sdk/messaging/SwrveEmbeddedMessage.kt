// Stand-in for a Swrve embedded campaign message (service not served here): the campaign's data
// as it was delivered.
package com.swrve.sdk.messaging

class SwrveEmbeddedMessage(val id: Int, val data: String)
