package com.belmemex.mobile.core.util

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs
import com.belmemex.mobile.domain.model.park.PointOfInterest
import java.time.Instant
import java.util.Locale
import javax.inject.Inject

class WebUrlBuilder @Inject constructor(val baseUrlPrefs: BaseUrlPrefs) {

    /**
     * This is read on every call, so a changed base URL applies to the next URL built.
     */
    val baseUrl: String get() = baseUrlPrefs.webUrl

    private fun buildBaseUrl(parkId: String): String {
        // Replace white spaces with "-" to match the website url
        val parkName = "Busch Gardens".lowercase(Locale.US).replace(" ", "-")
        // baseUrl must already end with "/", because the brand segment is appended directly to it.
        return baseUrl + parkName + "/" + parkId
    }

    fun buildLoginUrl(parkId: String): String {
        return "${buildBaseUrl(parkId)}/account/login"
    }

    fun buildLogoutUrl(parkId: String): String {
        return "${buildBaseUrl(parkId)}/account/logout"
    }

    fun buildCartUrl(parkId: String): String {
        return "${buildBaseUrl(parkId)}/checkout/cart"
    }

    fun buildPurchaseConfirmationUrl(parkId: String): String {
        return "${buildBaseUrl(parkId)}/checkout/confirmation"
    }

    fun buildCatalogUrl(parkId: String, catalogId: String): String {
        return "${buildBaseUrl(parkId)}/products/catalog/$catalogId"
    }

    fun buildProductUrl(
        parkId: String,
        productId: String,
        startTime: Instant
    ): String {
        val url = "${buildBaseUrl(parkId)}/products/$productId"
        // Instant prints in ISO-8601 form and is added without URL encoding.
        return "$url?startDateTime=$startTime"
    }

    fun buildPoiUrl(parkId: String, poi: PointOfInterest): String {
        val poiId = poi.id
        // A POI with no catalog entry or more than one links to its catalog page. Otherwise it links to
        // the product of its only entry.
        return if ((poi.catalog?.size ?: 0) != 1) {
            "${buildBaseUrl(parkId)}/pois/$poiId/products/catalog"
        } else {
            val gfpProductId = poi.catalog?.firstOrNull()?.GFPId
            "${buildBaseUrl(parkId)}/pois/$poiId/products/$gfpProductId"
        }
    }


    fun buildUrlRegex(builder: (String) -> String): Regex {
        // [a-zA-Z0-9-]+ is alphanumeric including -
        // every "/" in the built url is escaped
        return Regex("^${builder("[a-zA-Z0-9-]+").replace("/", "\\/")}.*")
    }
}
