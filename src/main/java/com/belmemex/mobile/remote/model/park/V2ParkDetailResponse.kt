/*
 * Holds a park's details as decoded by Moshi, binding each property to the capitalized JSON key in
 * its @Json annotation, with the sales channels and the map decoded as nested objects.
 */
package com.belmemex.mobile.remote.model.park

import com.squareup.moshi.Json

/**
 * Only the phone, contact and login fields may be null.
 */
data class V2ParkDetailResponse(
    @Json(name = "Id")
    val id: String,

    @Json(name = "Name")
    val name: String,

    @Json(name = "CitySlug")
    val citySlug: String,

    @Json(name = "BrandId")
    val brandId: String,

    @Json(name = "SalesChannels")
    val salesChannels: V2SalesChannels,

    @Json(name = "Theme")
    val theme: String,

    @Json(name = "Map")
    val map: V2Map,

    @Json(name = "TimeZone")
    val timeZone: String,

    @Json(name = "CallUsTelephone")
    val callUsTelephone: String?,

    @Json(name = "ContactUsUrl")
    val contactUsUrl: String?,

    @Json(name = "LoginUrl")
    val loginUrl: String?
)
