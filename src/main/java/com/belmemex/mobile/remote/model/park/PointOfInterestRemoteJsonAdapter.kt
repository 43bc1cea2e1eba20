/*
 * Converts PointOfInterestRemote to and from JSON with Moshi, mapping capitalised JSON keys such
 * as "Id" and "IsMfoOpen" onto its properties. fromJson reads the object once and sends each known
 * key through a delegate adapter for its type into a local variable, while a bitmask records which
 * of nine optional keys appeared. If all nine were seen, the constructor is called directly with
 * named arguments. Otherwise a cached reflective constructor is called with the mask, so that the
 * class's default arguments take the place of the absent values. toJson writes all 31 keys in the
 * same order through the same delegates.
 */
package com.belmemex.mobile.remote.model.park

import com.belmemex.mobile.remote.model.park.gfp.GfpResponse
import com.belmemex.mobile.util.PointOfInterestType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [PointOfInterestRemote].
 */
internal class PointOfInterestRemoteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointOfInterestRemote>() {
  /**
   * Key table for selectName: the position of each name is the index matched in fromJson's when,
   * so inserting or reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Type", "SubType",
      "AttractionId", "ProductCatalogId", "PassmemberProductCatalogId", "HeadlineImageId",
      "ListingImageId", "LogoImageId", "ImageId", "HeadlineImageUrl", "ListingImageUrl",
      "LogoImageUrl", "ImageUrl", "ClosedImageUrl", "ShortDescription", "LongDescription",
      "Coordinate", "Name", "Id", "AccessibilityNotes", "Allergens", "SensoryLevel",
      "MinimumHeight", "SupportsAllDayDining", "SpecialtyDining", "OnlineOrderingEnabled",
      "OnlineOrderingUrl", "StaticMenuUrl", "AdditionalDetailsPdfUrl", "IsMfoOpen", "Catalog")

  /**
   * One instance serves both Type and SubType; the third argument only names the field in Moshi's
   * error message if no adapter can be found for the type.
   */
  private val nullablePointOfInterestTypeAdapter: JsonAdapter<PointOfInterestType?> =
      moshi.adapter(PointOfInterestType::class.java, emptySet(), "type")

  /**
   * One instance serves every nullable String property, not only attractionId, and yields null for
   * a JSON null value.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attractionId")

  /**
   * Although its type is nullable, fromJson rejects a null result for Coordinate, so the key is
   * effectively required and non-null.
   */
  private val coordinateRemoteAdapter: JsonAdapter<CoordinateRemote?> =
      moshi.adapter(CoordinateRemote::class.java, emptySet(), "coordinate")

  /**
   * Used for Name and Id, both required; a JSON null read through it makes fromJson throw
   * unexpectedNull at once.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableSensoryLevelRemoteAdapter: JsonAdapter<SensoryLevelRemote?> =
      moshi.adapter(SensoryLevelRemote::class.java, emptySet(), "sensoryLevel")

  /**
   * Uses the boxed Integer class so that a JSON null becomes a Kotlin null instead of failing as a
   * primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minimumHeight")

  /**
   * Uses the boxed Boolean class and is shared by all four nullable Boolean properties, so JSON
   * null maps to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "supportsAllDayDining")

  /**
   * The List<GfpResponse> type is built at runtime because generic arguments are erased on the
   * JVM; each element is read by whatever adapter Moshi resolves for GfpResponse.
   */
  private val nullableListOfGfpResponseAdapter: JsonAdapter<List<GfpResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GfpResponse::class.java),
          emptySet(), "catalog")

  @Volatile
  private var constructorRef: Constructor<PointOfInterestRemote>? = null

  /**
   * The capacity 43 is the exact length of "GeneratedJsonAdapter(PointOfInterestRemote)", so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PointOfInterestRemote").append(')')
  }


  /**
   * Every local starts as null so that a missing key can be told apart afterwards. Required keys
   * are checked only after endObject, so a missing Coordinate, Name or Id is reported once the
   * whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): PointOfInterestRemote? = run {
    var type: PointOfInterestType? = null
    var subtype: PointOfInterestType? = null
    var attractionId: String? = null
    var productCatalogId: String? = null
    var passMemberProductCatalogId: String? = null
    var headlineImageId: String? = null
    var listingImageId: String? = null
    var logoImageId: String? = null
    var imageId: String? = null
    var headlineImageUrl: String? = null
    var listingImageUrl: String? = null
    var logoImageUrl: String? = null
    var imageUrl: String? = null
    var closedImageUrl: String? = null
    var shortDescription: String? = null
    var longDescription: String? = null
    var coordinate: CoordinateRemote? = null
    var name: String? = null
    var guid: String? = null
    var accessibilityNotes: String? = null
    var allergens: String? = null
    var sensoryLevel: SensoryLevelRemote? = null
    var minimumHeight: Int? = null
    var supportsAllDayDining: Boolean? = null
    var specialtyDining: Boolean? = null
    var onlineOrderingEnabled: Boolean? = null
    var onlineOrderingUrl: String? = null
    var staticMenuUrl: String? = null
    var additionalDetailsPdfUrl: String? = null
    var isMfoOpen: Boolean? = null
    var catalog: List<GfpResponse>? = null
    // Starts with all 32 bits set. Bits 22 to 30 match the argument positions minimumHeight
    // through catalog, and each is cleared when its key is read, even if the value is JSON null.
    // An explicit null is therefore passed on as null, not replaced by the default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options, or -1 for any other name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the whole value of an unknown key, nested objects included, so extra fields are
          // ignored unless the reader is set to fail on unknown names.
          reader.skipValue()
        }
        0 -> {
          type = nullablePointOfInterestTypeAdapter.fromJson(reader)
        }
        1 -> {
          subtype = nullablePointOfInterestTypeAdapter.fromJson(reader)
        }
        2 -> {
          attractionId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          productCatalogId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          passMemberProductCatalogId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          headlineImageId = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          listingImageId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          logoImageId = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          imageId = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          headlineImageUrl = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          listingImageUrl = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          logoImageUrl = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          closedImageUrl = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          longDescription = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // An explicit null for Coordinate fails here at once; a key that is absent is reported
          // later as a missing property.
          coordinate = coordinateRemoteAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("coordinate", "Coordinate", reader)
        }
        17 -> {
          // Same rule as Coordinate: an explicit null for Name throws here, and an absent Name
          // throws after the object is read.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)
        }
        18 -> {
          guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "Id", reader)
        }
        19 -> {
          accessibilityNotes = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          allergens = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          sensoryLevel = nullableSensoryLevelRemoteAdapter.fromJson(reader)
        }
        22 -> {
          minimumHeight = nullableIntAdapter.fromJson(reader)
          // 0xffbfffff clears only bit 22, which marks minimumHeight as supplied; each following
          // branch clears the next bit, up to bit 30 for catalog.
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          supportsAllDayDining = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          specialtyDining = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          onlineOrderingEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          onlineOrderingUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          staticMenuUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          additionalDetailsPdfUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          isMfoOpen = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          catalog = nullableListOfGfpResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0x803fffff is the start value with only bits 22 to 30 cleared, so equality means all nine
    // optional keys were present and the plain constructor can be used. Example: if only Catalog
    // is absent, bit 30 stays set, mask0 is 0xC03FFFFF, and the reflective branch runs instead.
    if (mask0 == 0x803fffff.toInt()) {
      PointOfInterestRemote(
          type = type,
          subtype = subtype,
          attractionId = attractionId,
          productCatalogId = productCatalogId,
          passMemberProductCatalogId = passMemberProductCatalogId,
          headlineImageId = headlineImageId,
          listingImageId = listingImageId,
          logoImageId = logoImageId,
          imageId = imageId,
          headlineImageUrl = headlineImageUrl,
          listingImageUrl = listingImageUrl,
          logoImageUrl = logoImageUrl,
          imageUrl = imageUrl,
          closedImageUrl = closedImageUrl,
          shortDescription = shortDescription,
          longDescription = longDescription,
          coordinate = coordinate ?: throw Util.missingProperty("coordinate", "Coordinate",
              reader),
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          guid = guid ?: throw Util.missingProperty("guid", "Id", reader),
          accessibilityNotes = accessibilityNotes,
          allergens = allergens,
          sensoryLevel = sensoryLevel,
          minimumHeight = minimumHeight,
          supportsAllDayDining = supportsAllDayDining,
          specialtyDining = specialtyDining,
          onlineOrderingEnabled = onlineOrderingEnabled,
          onlineOrderingUrl = onlineOrderingUrl,
          staticMenuUrl = staticMenuUrl,
          additionalDetailsPdfUrl = additionalDetailsPdfUrl,
          isMFOOpen = isMfoOpen,
          catalog = catalog
      )
    } else {
      // The parameter types must exactly match the Kotlin default-arguments constructor. They are
      // the 31 properties in declaration order, with boxed Integer and Boolean for the nullable
      // primitives and the raw List for catalog, followed by the int mask and the
      // DefaultConstructorMarker class.
      val localConstructor: Constructor<PointOfInterestRemote> = this.constructorRef ?:
          PointOfInterestRemote::class.java.getDeclaredConstructor(PointOfInterestType::class.java,
              PointOfInterestType::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              CoordinateRemote::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              SensoryLevelRemote::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is stored only after a successful lookup; if getDeclaredConstructor
            // throws NoSuchMethodException, nothing is cached and the next call tries again.
            this.constructorRef = it
          }
      // Passes mask0 so that every argument whose bit is still set receives its default; the
      // trailing null fills the marker parameter. Required values are null-checked while the
      // arguments are evaluated, before newInstance runs, and any exception thrown by the
      // constructor itself arrives wrapped in InvocationTargetException.
      localConstructor.newInstance(
          type,
          subtype,
          attractionId,
          productCatalogId,
          passMemberProductCatalogId,
          headlineImageId,
          listingImageId,
          logoImageId,
          imageId,
          headlineImageUrl,
          listingImageUrl,
          logoImageUrl,
          imageUrl,
          closedImageUrl,
          shortDescription,
          longDescription,
          coordinate ?: throw Util.missingProperty("coordinate", "Coordinate", reader),
          name ?: throw Util.missingProperty("name", "Name", reader),
          guid ?: throw Util.missingProperty("guid", "Id", reader),
          accessibilityNotes,
          allergens,
          sensoryLevel,
          minimumHeight,
          supportsAllDayDining,
          specialtyDining,
          onlineOrderingEnabled,
          onlineOrderingUrl,
          staticMenuUrl,
          additionalDetailsPdfUrl,
          isMfoOpen,
          catalog,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes one JSON object per value; a null value has to be handled by a nullSafe() wrapper,
   * because this method throws for it.
   */
  override fun toJson(writer: JsonWriter, value_: PointOfInterestRemote?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Key spellings match options so that the output read back by fromJson fills the same
    // properties. A null property still writes its name, and the writer's serializeNulls setting
    // decides whether that pair appears.
    writer.name("Type")
    nullablePointOfInterestTypeAdapter.toJson(writer, value_.type)
    writer.name("SubType")
    nullablePointOfInterestTypeAdapter.toJson(writer, value_.subtype)
    writer.name("AttractionId")
    nullableStringAdapter.toJson(writer, value_.attractionId)
    writer.name("ProductCatalogId")
    nullableStringAdapter.toJson(writer, value_.productCatalogId)
    writer.name("PassmemberProductCatalogId")
    nullableStringAdapter.toJson(writer, value_.passMemberProductCatalogId)
    writer.name("HeadlineImageId")
    nullableStringAdapter.toJson(writer, value_.headlineImageId)
    writer.name("ListingImageId")
    nullableStringAdapter.toJson(writer, value_.listingImageId)
    writer.name("LogoImageId")
    nullableStringAdapter.toJson(writer, value_.logoImageId)
    writer.name("ImageId")
    nullableStringAdapter.toJson(writer, value_.imageId)
    writer.name("HeadlineImageUrl")
    nullableStringAdapter.toJson(writer, value_.headlineImageUrl)
    writer.name("ListingImageUrl")
    nullableStringAdapter.toJson(writer, value_.listingImageUrl)
    writer.name("LogoImageUrl")
    nullableStringAdapter.toJson(writer, value_.logoImageUrl)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("ClosedImageUrl")
    nullableStringAdapter.toJson(writer, value_.closedImageUrl)
    writer.name("ShortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("LongDescription")
    nullableStringAdapter.toJson(writer, value_.longDescription)
    writer.name("Coordinate")
    coordinateRemoteAdapter.toJson(writer, value_.coordinate)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Id")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("AccessibilityNotes")
    nullableStringAdapter.toJson(writer, value_.accessibilityNotes)
    writer.name("Allergens")
    nullableStringAdapter.toJson(writer, value_.allergens)
    writer.name("SensoryLevel")
    nullableSensoryLevelRemoteAdapter.toJson(writer, value_.sensoryLevel)
    writer.name("MinimumHeight")
    nullableIntAdapter.toJson(writer, value_.minimumHeight)
    writer.name("SupportsAllDayDining")
    nullableBooleanAdapter.toJson(writer, value_.supportsAllDayDining)
    writer.name("SpecialtyDining")
    nullableBooleanAdapter.toJson(writer, value_.specialtyDining)
    writer.name("OnlineOrderingEnabled")
    nullableBooleanAdapter.toJson(writer, value_.onlineOrderingEnabled)
    writer.name("OnlineOrderingUrl")
    nullableStringAdapter.toJson(writer, value_.onlineOrderingUrl)
    writer.name("StaticMenuUrl")
    nullableStringAdapter.toJson(writer, value_.staticMenuUrl)
    writer.name("AdditionalDetailsPdfUrl")
    nullableStringAdapter.toJson(writer, value_.additionalDetailsPdfUrl)
    writer.name("IsMfoOpen")
    // The property is isMFOOpen but the key stays "IsMfoOpen", matching options, so that the value
    // survives a round trip.
    nullableBooleanAdapter.toJson(writer, value_.isMFOOpen)
    writer.name("Catalog")
    nullableListOfGfpResponseAdapter.toJson(writer, value_.catalog)
    writer.endObject()
  }
}
