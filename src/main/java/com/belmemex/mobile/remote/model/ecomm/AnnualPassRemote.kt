/*
 * One annual pass as the back end sends it; Status may be null.
 */
package com.belmemex.mobile.remote.model.ecomm

import com.belmemex.mobile.util.AnnualPassStatus
import com.squareup.moshi.Json

data class AnnualPassRemote(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Status") val status: AnnualPassStatus?,
)
