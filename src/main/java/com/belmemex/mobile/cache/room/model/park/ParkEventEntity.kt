package com.belmemex.mobile.cache.room.model.park

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One park event as the park_event table of CacheDatabase_Impl's schema holds it; list-valued
 * fields are JSON text.
 */
@Entity(tableName = "park_event")
data class ParkEventEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "park_id") val parkId: String?,
    val name: String,
    val title: String?,
    val description: String?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "poi_id") val poiId: String?,
    @ColumnInfo(name = "occurrences_json") val occurrencesJson: String,
    @ColumnInfo(name = "sponsorship_json") val sponsorshipCarouselJson: String?,
    @ColumnInfo(name = "ticketing_sub_text") val ticketingSubText: String?,
    @ColumnInfo(name = "add_ons_catalog_id") val addOnsCatalogId: String?,
    @ColumnInfo(name = "gfp") val gfpId: String?,
    @ColumnInfo(name = "is_featured") val isFeatured: Boolean?,
    @ColumnInfo(name = "featured_image") val featuredImage: String?,
    @ColumnInfo(name = "tags_json") val tags: String?,
)
