/*
 * Holds the sales-channel strings nested in a park's details, one for each platform key.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

data class V2SalesChannels(
    @Json(name = "Ios")
    val ios: String,

    @Json(name = "Android")
    val android: String,

    @Json(name = "MobileWeb")
    val mobileWeb: String
)
