package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A point of interest as the park API sends it. Moshi reads it with the checked-in
 * PointOfInterestRemoteJsonAdapter, which generateAdapter points it to.
 */
@JsonClass(generateAdapter = true)
data class PointOfInterestRemote(
    @Json(name = "Type") val type: PointOfInterestType?,
    @Json(name = "SubType") val subtype: PointOfInterestType?,
    @Json(name = "AttractionId") val attractionId: String?,
    @Json(name = "ProductCatalogId") val productCatalogId: String?,
    @Json(name = "PassmemberProductCatalogId") val passMemberProductCatalogId: String?,
    @Json(name = "HeadlineImageId") val headlineImageId: String?,
    @Json(name = "ListingImageId") val listingImageId: String?,
    @Json(name = "LogoImageId") val logoImageId: String?,
    @Json(name = "ImageId") val imageId: String?,
    @Json(name = "HeadlineImageUrl") val headlineImageUrl: String?,
    @Json(name = "ListingImageUrl") val listingImageUrl: String?,
    @Json(name = "LogoImageUrl") val logoImageUrl: String?,
    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "ClosedImageUrl") val closedImageUrl: String?,
    @Json(name = "ShortDescription") val shortDescription: String?,
    @Json(name = "LongDescription") val longDescription: String?,
    @Json(name = "Coordinate") val coordinate: CoordinateRemote,
    @Json(name = "Name") val name: String,
    @Json(name = "Id") val guid: String,
    @Json(name = "AccessibilityNotes") val accessibilityNotes: String?,
    @Json(name = "Allergens") val allergens: String?,
    @Json(name = "SensoryLevel") val sensoryLevel: SensoryLevelRemote?,
    @Json(name = "MinimumHeight") val minimumHeight: Int? = null,
    @Json(name = "SupportsAllDayDining") val supportsAllDayDining: Boolean? = null,
    @Json(name = "SpecialtyDining") val specialtyDining: Boolean? = null,
    @Json(name = "OnlineOrderingEnabled") val onlineOrderingEnabled: Boolean? = null,
    @Json(name = "OnlineOrderingUrl") val onlineOrderingUrl: String? = null,
    @Json(name = "StaticMenuUrl") val staticMenuUrl: String? = null,
    @Json(name = "AdditionalDetailsPdfUrl") val additionalDetailsPdfUrl: String? = null,
    @Json(name = "IsMfoOpen") val isMFOOpen: Boolean? = null,
    @Json(name = "Catalog") val catalog: List<GfpResponse>? = null
)
