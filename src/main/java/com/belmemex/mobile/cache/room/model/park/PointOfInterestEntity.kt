package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached point of interest; the columns are those of the point_of_interest table.
 */
@Entity(tableName = "point_of_interest")
data class PointOfInterestEntity(
    val type: String,
    val subtype: String?,
    @ColumnInfo(name = "attraction_id") val attractionId: String?,
    @ColumnInfo(name = "product_catalog_id") val productCatalogId: String?,
    @ColumnInfo(name = "passmember_product_catalog_id") val passMemberProductCatalogId: String?,
    @ColumnInfo(name = "headline_image_id") val headlineImageId: String?,
    @ColumnInfo(name = "listing_image_id") val listingImageId: String?,
    @ColumnInfo(name = "logo_image_id") val logoImageId: String?,
    @ColumnInfo(name = "image_id") val imageId: String?,
    @ColumnInfo(name = "headline_image_url") val headlineImageUrl: String?,
    @ColumnInfo(name = "listing_image_url") val listingImageUrl: String?,
    @ColumnInfo(name = "logo_image_url") val logoImageUrl: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "closed_image_url") val closedImageUrl: String?,
    @ColumnInfo(name = "long_description") val longDescription: String,
    @ColumnInfo(name = "short_description") val shortDescription: String,
    @Embedded val coordinate: CoordinateEntity,
    val name: String,
    @PrimaryKey val guid: String,
    val parkId: String,
    @ColumnInfo(name = "supports_all_day_dining") val supportsAllDayDining: Boolean,
    @ColumnInfo(name = "specialty_dining") val specialtyDining: Boolean,
    @ColumnInfo(name = "online_ordering_enabled") val onlineOrderingEnabled: Boolean,
    @ColumnInfo(name = "online_ordering_url") val onlineOrderingUrl: String?,
    @ColumnInfo(name = "static_menu_url") val staticMenuUrl: String?,
    @ColumnInfo(name = "additional_details_pdf_url") val additionalDetailsPdfUrl: String?,
    @ColumnInfo(name = "accessibility_notes") val accessibilityNotes: String?,
    val allergens: String?,
    @ColumnInfo(name = "minimum_height") val minimumHeight: Int,
    @Embedded val sensoryLevel: SensoryLevelEntity?,
    @ColumnInfo(name = "cta_label") val ctaLabel: String?,
    @ColumnInfo(name = "is_mfo_open") val isMfoOpen: Boolean,
    @ColumnInfo(name = "catalog_json") val catalogJson: String?
)
