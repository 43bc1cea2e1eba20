/*
 * Builds and runs the local SQLite cache. It creates, drops, opens and validates fifteen cache
 * tables at schema version 18, registers those tables for change tracking, empties them on
 * request, and hands out one lazily built DAO for each of the eleven DAO interfaces. Control
 * starts in createOpenHelper, whose callback runs createAllTables for a new file, onPreMigrate and
 * registered migrations for an older one, and onValidateSchema to compare the live tables with the
 * declared shape. onOpen then turns on foreign keys and starts change tracking. The same fifteen
 * table names appear in the create, drop, validation, invalidation-tracker and clear lists, and
 * those five lists must stay in step whenever a table changes. Every DAO getter locks on this
 * database instance and passes the instance to the DAO it builds.
 */
package com.belmemex.mobile.cache.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belmemex.mobile.cache.room.dao.AvailabilityDao;
import com.belmemex.mobile.cache.room.dao.AvailabilityDao_Impl;
import com.belmemex.mobile.cache.room.dao.BrandsDao;
import com.belmemex.mobile.cache.room.dao.BrandsDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao;
import com.belmemex.mobile.cache.room.dao.ParkCatalogDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkDao;
import com.belmemex.mobile.cache.room.dao.ParkDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkDetailDao;
import com.belmemex.mobile.cache.room.dao.ParkDetailDao_Impl;
import com.belmemex.mobile.cache.room.dao.ParkEventDao;
import com.belmemex.mobile.cache.room.dao.ParkEventDao_Impl;
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao;
import com.belmemex.mobile.cache.room.dao.PoiAvailabilityDao_Impl;
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao;
import com.belmemex.mobile.cache.room.dao.PointOfInterestDao_Impl;
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao;
import com.belmemex.mobile.cache.room.dao.RelatedPOICollectionsDao_Impl;
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao;
import com.belmemex.mobile.cache.room.dao.RestaurantHoursDao_Impl;
import com.belmemex.mobile.cache.room.dao.ScheduleDao;
import com.belmemex.mobile.cache.room.dao.ScheduleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of the abstract CacheDatabase. Room's builder finds this class by the abstract
 * class name plus the _Impl suffix, so the class name has to keep that exact form for the database
 * to be built.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Each DAO field starts null, is filled by its getter on first use and is then kept for the life
  // of this database object, so every caller of a getter shares one DAO. The field is volatile so
  // that the unlocked first read in the getter sees a fully constructed DAO when another thread
  // published it.
  private volatile PointOfInterestDao _pointOfInterestDao;

  private volatile ParkDao _parkDao;

  private volatile ParkDetailDao _parkDetailDao;

  private volatile ParkEventDao _parkEventDao;

  private volatile PoiAvailabilityDao _poiAvailabilityDao;

  private volatile ParkCatalogDao _parkCatalogDao;

  private volatile RelatedPOICollectionsDao _relatedPOICollectionsDao;

  private volatile RestaurantHoursDao _restaurantHoursDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile AvailabilityDao _availabilityDao;

  private volatile BrandsDao _brandsDao;

  // Room calls this while it initialises the database. The returned helper does not open the file
  // by itself. Opening happens on the first request for a readable or writable database, and that
  // is what triggers the callback methods defined below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 18 passed to the delegate is the schema version. A file with a lower stored version goes
    // through migration, and a brand-new file goes through createAllTables. The hash strings
    // passed after the delegate are checked against room_master_table when the file opens, so a
    // file whose schema differs but carries the same version number is rejected instead of being
    // read with the wrong layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The id column is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL makes
        // SQLite assign the next rowid. On an empty table the first insert gets 1 and the next
        // gets 2, and AUTOINCREMENT stops deleted ids from being handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // Keyed on guid alone, so a second row with the same guid collides with the first even if
        // its parkId differs. The column list, its NOT NULL flags and its single key must match
        // the 39 entries that onValidateSchema builds for this table, or opening fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `point_of_interest` (`type` TEXT NOT NULL, `subtype` TEXT, `attraction_id` TEXT, `product_catalog_id` TEXT, `passmember_product_catalog_id` TEXT, `headline_image_id` TEXT, `listing_image_id` TEXT, `logo_image_id` TEXT, `image_id` TEXT, `headline_image_url` TEXT, `listing_image_url` TEXT, `logo_image_url` TEXT, `image_url` TEXT, `closed_image_url` TEXT, `long_description` TEXT NOT NULL, `short_description` TEXT NOT NULL, `name` TEXT NOT NULL, `guid` TEXT NOT NULL, `parkId` TEXT NOT NULL, `supports_all_day_dining` INTEGER NOT NULL, `specialty_dining` INTEGER NOT NULL, `online_ordering_enabled` INTEGER NOT NULL, `online_ordering_url` TEXT, `static_menu_url` TEXT, `additional_details_pdf_url` TEXT, `accessibility_notes` TEXT, `allergens` TEXT, `minimum_height` INTEGER NOT NULL, `cta_label` TEXT, `is_mfo_open` INTEGER NOT NULL, `catalog_json` TEXT, `id` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `touch` REAL, `taste` REAL, `sound` REAL, `smell` REAL, `sight` REAL, PRIMARY KEY(`guid`))");
        // onValidateSchema keys these capitalised column names by their exact spelling, so any
        // change to their case here must be made in the validation map too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `poi_catalog` (`GPFId` TEXT NOT NULL, `Name` TEXT, `CallToActionLabel` TEXT, PRIMARY KEY(`GPFId`))");
        // One row per parkId, and all four columns are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parkList` (`parkId` TEXT NOT NULL, `name` TEXT NOT NULL, `brand` TEXT NOT NULL, `uriId` TEXT NOT NULL, PRIMARY KEY(`parkId`))");
        // One row per parkId. The centre, north-east and south-west groups each hold a nullable
        // INTEGER id next to required latitude and longitude values, while date is the only other
        // nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parkDetail` (`parkId` TEXT NOT NULL, `parkName` TEXT NOT NULL, `citySlug` TEXT NOT NULL, `androidSalesChannel` TEXT NOT NULL, `theme` TEXT NOT NULL, `brand` TEXT NOT NULL, `mapZoom` REAL NOT NULL, `timezone` TEXT NOT NULL, `open_hours` TEXT NOT NULL, `mapBearing` REAL NOT NULL, `mapStyle` TEXT NOT NULL, `mapTiles` TEXT NOT NULL, `date` INTEGER, `center_id` INTEGER, `center_latitude` REAL NOT NULL, `center_longitude` REAL NOT NULL, `northEast_id` INTEGER, `northEast_latitude` REAL NOT NULL, `northEast_longitude` REAL NOT NULL, `southWest_id` INTEGER, `southWest_latitude` REAL NOT NULL, `southWest_longitude` REAL NOT NULL, PRIMARY KEY(`parkId`))");
        // Text-keyed parent table for the foreign key in related_poi_collections, so its id values
        // are what a non-null event_id must match. Of the columns ending in _json, only
        // occurrences_json is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `park_event` (`id` TEXT NOT NULL, `park_id` TEXT, `name` TEXT NOT NULL, `title` TEXT, `description` TEXT, `image_url` TEXT, `poi_id` TEXT, `occurrences_json` TEXT NOT NULL, `sponsorship_json` TEXT, `ticketing_sub_text` TEXT, `add_ons_catalog_id` TEXT, `gfp` TEXT, `is_featured` INTEGER, `featured_image` TEXT, `tags_json` TEXT, PRIMARY KEY(`id`))");
        // The primary key is poi_id alone, with neither search_date nor park_id in it. The table
        // can therefore hold at most one row per point of interest: rows for the same poi_id on
        // two different dates cannot both exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `poi_availability` (`poi_id` TEXT NOT NULL, `search_date` TEXT NOT NULL, `park_id` TEXT NOT NULL, `wait_time_minutes` INTEGER, `poi_status` TEXT, `poi_status_display` TEXT, `poi_title` TEXT, `last_wait_update_time` TEXT, `show_times` TEXT, PRIMARY KEY(`poi_id`))");
        // Composite key of catalog_id then park_id, so the same catalog_id can appear once per
        // park. For example, ('c1','p1') and ('c1','p2') can both exist, but a second ('c1','p1')
        // conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `park_catalog` (`catalog_id` TEXT NOT NULL, `park_id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT, PRIMARY KEY(`catalog_id`, `park_id`))");
        // This is the only table with a foreign key. A NULL event_id is never checked by SQLite,
        // so a collection with no event is allowed. A non-null event_id must match a park_event id
        // once foreign keys are on. With NO ACTION, deleting a referenced park_event row makes the
        // delete statement fail instead of cascading, unless the check has been deferred as
        // clearAllTables does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `related_poi_collections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `description` TEXT, `poi_ids_json` TEXT, `park_id` TEXT, `event_id` TEXT, FOREIGN KEY(`event_id`) REFERENCES `park_event`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unlike the other autoincrement ids, this id is declared NOT NULL, and the validation
        // entry for it expects notNull true. Nothing makes attraction_id plus date unique, so the
        // schema allows several rows for the same restaurant and day.
        db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attraction_id` TEXT NOT NULL, `date` TEXT NOT NULL, `time_zone` TEXT NOT NULL, `restaurant_open` TEXT NOT NULL, `restaurant_close` TEXT NOT NULL)");
        // A surrogate autoincrement key is the only constraint. The schema does not stop duplicate
        // rows for the same item_id, schedule_date and park_id. wait_time is required here,
        // whereas the matching column in availability_index is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schedule_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `item_id` TEXT NOT NULL, `schedule_date` TEXT NOT NULL, `park_id` TEXT NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `closed_image_url` TEXT NOT NULL, `availability_for` TEXT NOT NULL, `available_from` TEXT NOT NULL, `available_to` TEXT NOT NULL, `wait_time` INTEGER NOT NULL, `status` TEXT NOT NULL)");
        // Keyed by a text id rather than a generated number. wait_time and status_explanation are
        // the only nullable columns, and the image column is spelled close_image_url here, not
        // closed_image_url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `availability_index` (`id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `name` TEXT NOT NULL, `park_id` TEXT NOT NULL, `image_url` TEXT NOT NULL, `close_image_url` TEXT NOT NULL, `availability_for` TEXT NOT NULL, `available_from` TEXT NOT NULL, `available_to` TEXT NOT NULL, `wait_time` INTEGER, `status` TEXT NOT NULL, `status_explanation` TEXT, `source` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Separate from parkDetail: it has its own id key and no map or bounds columns, and
        // nothing links rows between the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `v2ParkDetail` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `citySlug` TEXT NOT NULL, `brandId` TEXT NOT NULL, `salesChannel` TEXT NOT NULL, `theme` TEXT NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per brandId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `v2_brand` (`brandId` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`brandId`))");
        // brandId here has no foreign key to v2_brand, so a park row can name a brand that is not
        // stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `v2_park_index` (`parkId` TEXT NOT NULL, `name` TEXT NOT NULL, `brandId` TEXT NOT NULL, `citySlug` TEXT NOT NULL, PRIMARY KEY(`parkId`))");
        // Bookkeeping table created outside the entity list. It appears in none of the drop,
        // validation, tracker or clear lists, so it survives both dropAllTables and
        // clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under id 42. The hash written here is the same
        // string passed as the first hash to RoomOpenHelper, so later opens of this file pass the
        // identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07951d640cb8c0cc5e3253fd98f56f00')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `coordinate`");
        db.execSQL("DROP TABLE IF EXISTS `point_of_interest`");
        db.execSQL("DROP TABLE IF EXISTS `poi_catalog`");
        db.execSQL("DROP TABLE IF EXISTS `parkList`");
        db.execSQL("DROP TABLE IF EXISTS `parkDetail`");
        db.execSQL("DROP TABLE IF EXISTS `park_event`");
        db.execSQL("DROP TABLE IF EXISTS `poi_availability`");
        db.execSQL("DROP TABLE IF EXISTS `park_catalog`");
        db.execSQL("DROP TABLE IF EXISTS `related_poi_collections`");
        db.execSQL("DROP TABLE IF EXISTS `restaurant_hours`");
        db.execSQL("DROP TABLE IF EXISTS `schedule_item`");
        db.execSQL("DROP TABLE IF EXISTS `availability_index`");
        db.execSQL("DROP TABLE IF EXISTS `v2ParkDetail`");
        db.execSQL("DROP TABLE IF EXISTS `v2_brand`");
        db.execSQL("DROP TABLE IF EXISTS `v2_park_index`");
        // The callback list is read once into a local; null means none were registered. Each
        // callback hears about the destructive migration after the tables are gone and before
        // createAllTables rebuilds them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the connection first so that the database object refers to this open connection
        // before change tracking and callbacks use it.
        mDatabase = db;
        // SQLite enforces foreign keys only on connections that switch them on. Without this line,
        // the event_id reference in related_poi_collections would not be checked at all.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up before the user callbacks run, so callbacks receive a
        // connection that already has foreign-key enforcement and tracking in place.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search content-sync triggers before any registered migration runs.
        // None of the fifteen tables here is declared as a full-text-search table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The id entry is nullable with key position 1, matching the nullable INTEGER PRIMARY KEY
        // in the create statement. latitude and longitude are NOT NULL with position 0. Changing a
        // flag on only one side, say adding NOT NULL to id in the SQL alone, makes the comparison
        // fail.
        final HashMap<String, TableInfo.Column> _columnsCoordinate = new HashMap<String, TableInfo.Column>(3);
        _columnsCoordinate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinate.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoordinate.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty expected sets mean the live table must not carry extra foreign keys or indices. An
        // index added by hand in SQL but not listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoordinate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoordinate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoordinate = new TableInfo("coordinate", _columnsCoordinate, _foreignKeysCoordinate, _indicesCoordinate);
        // Reads the live table's columns, keys and indices. If the table is missing, the result
        // has no columns, so the comparison fails and the message shows an empty Found section.
        final TableInfo _existingCoordinate = TableInfo.read(db, "coordinate");
        if (!_infoCoordinate.equals(_existingCoordinate)) {
          // The message names the table and the entity class it maps to, followed by the expected
          // and found shapes. Because validation stops here, later tables are not checked and only
          // this one table appears in the error.
          return new RoomOpenHelper.ValidationResult(false, "coordinate(com.belmemex.mobile.cache.room.model.park.CoordinateEntity).\n"
                  + " Expected:\n" + _infoCoordinate + "\n"
                  + " Found:\n" + _existingCoordinate);
        }
        // The map capacity equals the 39 columns that follow. guid is the only entry with a
        // non-zero key position, which matches PRIMARY KEY(guid) in the create statement.
        final HashMap<String, TableInfo.Column> _columnsPointOfInterest = new HashMap<String, TableInfo.Column>(39);
        _columnsPointOfInterest.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("attraction_id", new TableInfo.Column("attraction_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("product_catalog_id", new TableInfo.Column("product_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("passmember_product_catalog_id", new TableInfo.Column("passmember_product_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("headline_image_id", new TableInfo.Column("headline_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("listing_image_id", new TableInfo.Column("listing_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("logo_image_id", new TableInfo.Column("logo_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("headline_image_url", new TableInfo.Column("headline_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("listing_image_url", new TableInfo.Column("listing_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("logo_image_url", new TableInfo.Column("logo_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("closed_image_url", new TableInfo.Column("closed_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("long_description", new TableInfo.Column("long_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("short_description", new TableInfo.Column("short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("supports_all_day_dining", new TableInfo.Column("supports_all_day_dining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("specialty_dining", new TableInfo.Column("specialty_dining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("online_ordering_enabled", new TableInfo.Column("online_ordering_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("online_ordering_url", new TableInfo.Column("online_ordering_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("static_menu_url", new TableInfo.Column("static_menu_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("additional_details_pdf_url", new TableInfo.Column("additional_details_pdf_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("accessibility_notes", new TableInfo.Column("accessibility_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("allergens", new TableInfo.Column("allergens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("minimum_height", new TableInfo.Column("minimum_height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("is_mfo_open", new TableInfo.Column("is_mfo_open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("catalog_json", new TableInfo.Column("catalog_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This id is a plain nullable INTEGER with position 0: in this table it is not part of any
        // key, unlike the id in coordinate.
        _columnsPointOfInterest.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("touch", new TableInfo.Column("touch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("taste", new TableInfo.Column("taste", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("sound", new TableInfo.Column("sound", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("smell", new TableInfo.Column("smell", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPointOfInterest.put("sight", new TableInfo.Column("sight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointOfInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointOfInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointOfInterest = new TableInfo("point_of_interest", _columnsPointOfInterest, _foreignKeysPointOfInterest, _indicesPointOfInterest);
        final TableInfo _existingPointOfInterest = TableInfo.read(db, "point_of_interest");
        if (!_infoPointOfInterest.equals(_existingPointOfInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "point_of_interest(com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity).\n"
                  + " Expected:\n" + _infoPointOfInterest + "\n"
                  + " Found:\n" + _existingPointOfInterest);
        }
        // GPFId is the sole key column, and the other two columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPoiCatalog = new HashMap<String, TableInfo.Column>(3);
        _columnsPoiCatalog.put("GPFId", new TableInfo.Column("GPFId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCatalog.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiCatalog.put("CallToActionLabel", new TableInfo.Column("CallToActionLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiCatalog = new TableInfo("poi_catalog", _columnsPoiCatalog, _foreignKeysPoiCatalog, _indicesPoiCatalog);
        final TableInfo _existingPoiCatalog = TableInfo.read(db, "poi_catalog");
        if (!_infoPoiCatalog.equals(_existingPoiCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_catalog(com.belmemex.mobile.cache.room.model.park.POICatalogEntity).\n"
                  + " Expected:\n" + _infoPoiCatalog + "\n"
                  + " Found:\n" + _existingPoiCatalog);
        }
        // All four columns are NOT NULL, and parkId holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsParkList = new HashMap<String, TableInfo.Column>(4);
        _columnsParkList.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkList.put("uriId", new TableInfo.Column("uriId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkList = new TableInfo("parkList", _columnsParkList, _foreignKeysParkList, _indicesParkList);
        final TableInfo _existingParkList = TableInfo.read(db, "parkList");
        if (!_infoParkList.equals(_existingParkList)) {
          return new RoomOpenHelper.ValidationResult(false, "parkList(com.belmemex.mobile.cache.room.model.park.ParkListingEntity).\n"
                  + " Expected:\n" + _infoParkList + "\n"
                  + " Found:\n" + _existingParkList);
        }
        // 22 columns. The three bounding-point id columns and date are the only nullable ones;
        // every latitude and longitude is required.
        final HashMap<String, TableInfo.Column> _columnsParkDetail = new HashMap<String, TableInfo.Column>(22);
        _columnsParkDetail.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("parkName", new TableInfo.Column("parkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("citySlug", new TableInfo.Column("citySlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("androidSalesChannel", new TableInfo.Column("androidSalesChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapZoom", new TableInfo.Column("mapZoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("open_hours", new TableInfo.Column("open_hours", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapBearing", new TableInfo.Column("mapBearing", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapStyle", new TableInfo.Column("mapStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("mapTiles", new TableInfo.Column("mapTiles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_id", new TableInfo.Column("center_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_latitude", new TableInfo.Column("center_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("center_longitude", new TableInfo.Column("center_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_id", new TableInfo.Column("northEast_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_latitude", new TableInfo.Column("northEast_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("northEast_longitude", new TableInfo.Column("northEast_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_id", new TableInfo.Column("southWest_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_latitude", new TableInfo.Column("southWest_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkDetail.put("southWest_longitude", new TableInfo.Column("southWest_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkDetail = new TableInfo("parkDetail", _columnsParkDetail, _foreignKeysParkDetail, _indicesParkDetail);
        final TableInfo _existingParkDetail = TableInfo.read(db, "parkDetail");
        if (!_infoParkDetail.equals(_existingParkDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "parkDetail(com.belmemex.mobile.cache.room.model.park.ParkDetailEntity).\n"
                  + " Expected:\n" + _infoParkDetail + "\n"
                  + " Found:\n" + _existingParkDetail);
        }
        // 15 columns. id is the text key, and is_featured is a nullable INTEGER, so an event row
        // can carry no value for it at all.
        final HashMap<String, TableInfo.Column> _columnsParkEvent = new HashMap<String, TableInfo.Column>(15);
        _columnsParkEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("park_id", new TableInfo.Column("park_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("poi_id", new TableInfo.Column("poi_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("occurrences_json", new TableInfo.Column("occurrences_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("sponsorship_json", new TableInfo.Column("sponsorship_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("ticketing_sub_text", new TableInfo.Column("ticketing_sub_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("add_ons_catalog_id", new TableInfo.Column("add_ons_catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("gfp", new TableInfo.Column("gfp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("featured_image", new TableInfo.Column("featured_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkEvent.put("tags_json", new TableInfo.Column("tags_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkEvent = new TableInfo("park_event", _columnsParkEvent, _foreignKeysParkEvent, _indicesParkEvent);
        final TableInfo _existingParkEvent = TableInfo.read(db, "park_event");
        if (!_infoParkEvent.equals(_existingParkEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "park_event(com.belmemex.mobile.cache.room.model.park.ParkEventEntity).\n"
                  + " Expected:\n" + _infoParkEvent + "\n"
                  + " Found:\n" + _existingParkEvent);
        }
        // Only poi_id has a key position. search_date has position 0, which confirms that the date
        // is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPoiAvailability = new HashMap<String, TableInfo.Column>(9);
        _columnsPoiAvailability.put("poi_id", new TableInfo.Column("poi_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("search_date", new TableInfo.Column("search_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("wait_time_minutes", new TableInfo.Column("wait_time_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_status", new TableInfo.Column("poi_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_status_display", new TableInfo.Column("poi_status_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("poi_title", new TableInfo.Column("poi_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("last_wait_update_time", new TableInfo.Column("last_wait_update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiAvailability.put("show_times", new TableInfo.Column("show_times", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiAvailability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiAvailability = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiAvailability = new TableInfo("poi_availability", _columnsPoiAvailability, _foreignKeysPoiAvailability, _indicesPoiAvailability);
        final TableInfo _existingPoiAvailability = TableInfo.read(db, "poi_availability");
        if (!_infoPoiAvailability.equals(_existingPoiAvailability)) {
          return new RoomOpenHelper.ValidationResult(false, "poi_availability(com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity).\n"
                  + " Expected:\n" + _infoPoiAvailability + "\n"
                  + " Found:\n" + _existingPoiAvailability);
        }
        // A composite key is expressed by giving two columns non-zero positions.
        final HashMap<String, TableInfo.Column> _columnsParkCatalog = new HashMap<String, TableInfo.Column>(5);
        _columnsParkCatalog.put("catalog_id", new TableInfo.Column("catalog_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts park_id after catalog_id in the key. Writing PRIMARY KEY(`park_id`,
        // `catalog_id`) in the SQL without swapping these numbers would fail validation even
        // though the same two columns form the key.
        _columnsParkCatalog.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkCatalog.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkCatalog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkCatalog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkCatalog = new TableInfo("park_catalog", _columnsParkCatalog, _foreignKeysParkCatalog, _indicesParkCatalog);
        final TableInfo _existingParkCatalog = TableInfo.read(db, "park_catalog");
        if (!_infoParkCatalog.equals(_existingParkCatalog)) {
          return new RoomOpenHelper.ValidationResult(false, "park_catalog(com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity).\n"
                  + " Expected:\n" + _infoParkCatalog + "\n"
                  + " Found:\n" + _existingParkCatalog);
        }
        // Six nullable columns; id holds key position 1 without NOT NULL, matching the nullable
        // autoincrement id in the create statement.
        final HashMap<String, TableInfo.Column> _columnsRelatedPoiCollections = new HashMap<String, TableInfo.Column>(6);
        _columnsRelatedPoiCollections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("poi_ids_json", new TableInfo.Column("poi_ids_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("park_id", new TableInfo.Column("park_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedPoiCollections.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key names the parent table park_event, the delete action, the
        // update action, the child column event_id and the parent column id. All five must match
        // the FOREIGN KEY clause in the create statement; both actions are NO ACTION here, so
        // their order cannot cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedPoiCollections = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRelatedPoiCollections.add(new TableInfo.ForeignKey("park_event", "NO ACTION", "NO ACTION", Arrays.asList("event_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelatedPoiCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelatedPoiCollections = new TableInfo("related_poi_collections", _columnsRelatedPoiCollections, _foreignKeysRelatedPoiCollections, _indicesRelatedPoiCollections);
        final TableInfo _existingRelatedPoiCollections = TableInfo.read(db, "related_poi_collections");
        if (!_infoRelatedPoiCollections.equals(_existingRelatedPoiCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "related_poi_collections(com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity).\n"
                  + " Expected:\n" + _infoRelatedPoiCollections + "\n"
                  + " Found:\n" + _existingRelatedPoiCollections);
        }
        // Six columns, all NOT NULL, including the key column id.
        final HashMap<String, TableInfo.Column> _columnsRestaurantHours = new HashMap<String, TableInfo.Column>(6);
        _columnsRestaurantHours.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("attraction_id", new TableInfo.Column("attraction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("time_zone", new TableInfo.Column("time_zone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("restaurant_open", new TableInfo.Column("restaurant_open", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRestaurantHours.put("restaurant_close", new TableInfo.Column("restaurant_close", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantHours = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestaurantHours = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurantHours = new TableInfo("restaurant_hours", _columnsRestaurantHours, _foreignKeysRestaurantHours, _indicesRestaurantHours);
        final TableInfo _existingRestaurantHours = TableInfo.read(db, "restaurant_hours");
        if (!_infoRestaurantHours.equals(_existingRestaurantHours)) {
          return new RoomOpenHelper.ValidationResult(false, "restaurant_hours(com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity).\n"
                  + " Expected:\n" + _infoRestaurantHours + "\n"
                  + " Found:\n" + _existingRestaurantHours);
        }
        // 12 columns. id is the nullable key, and wait_time is required (notNull true), matching
        // INTEGER NOT NULL in the create statement.
        final HashMap<String, TableInfo.Column> _columnsScheduleItem = new HashMap<String, TableInfo.Column>(12);
        _columnsScheduleItem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("schedule_date", new TableInfo.Column("schedule_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("closed_image_url", new TableInfo.Column("closed_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("availability_for", new TableInfo.Column("availability_for", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("available_from", new TableInfo.Column("available_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("available_to", new TableInfo.Column("available_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("wait_time", new TableInfo.Column("wait_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleItem.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleItem = new TableInfo("schedule_item", _columnsScheduleItem, _foreignKeysScheduleItem, _indicesScheduleItem);
        final TableInfo _existingScheduleItem = TableInfo.read(db, "schedule_item");
        if (!_infoScheduleItem.equals(_existingScheduleItem)) {
          return new RoomOpenHelper.ValidationResult(false, "schedule_item(com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity).\n"
                  + " Expected:\n" + _infoScheduleItem + "\n"
                  + " Found:\n" + _existingScheduleItem);
        }
        // 13 columns. The text id is the key, and wait_time and status_explanation are the two
        // nullable entries.
        final HashMap<String, TableInfo.Column> _columnsAvailabilityIndex = new HashMap<String, TableInfo.Column>(13);
        _columnsAvailabilityIndex.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("park_id", new TableInfo.Column("park_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("close_image_url", new TableInfo.Column("close_image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("availability_for", new TableInfo.Column("availability_for", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("available_from", new TableInfo.Column("available_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("available_to", new TableInfo.Column("available_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("wait_time", new TableInfo.Column("wait_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("status_explanation", new TableInfo.Column("status_explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvailabilityIndex.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvailabilityIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvailabilityIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvailabilityIndex = new TableInfo("availability_index", _columnsAvailabilityIndex, _foreignKeysAvailabilityIndex, _indicesAvailabilityIndex);
        final TableInfo _existingAvailabilityIndex = TableInfo.read(db, "availability_index");
        if (!_infoAvailabilityIndex.equals(_existingAvailabilityIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "availability_index(com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity).\n"
                  + " Expected:\n" + _infoAvailabilityIndex + "\n"
                  + " Found:\n" + _existingAvailabilityIndex);
        }
        // 7 required text columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsV2ParkDetail = new HashMap<String, TableInfo.Column>(7);
        _columnsV2ParkDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("citySlug", new TableInfo.Column("citySlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("salesChannel", new TableInfo.Column("salesChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkDetail.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV2ParkDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV2ParkDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV2ParkDetail = new TableInfo("v2ParkDetail", _columnsV2ParkDetail, _foreignKeysV2ParkDetail, _indicesV2ParkDetail);
        final TableInfo _existingV2ParkDetail = TableInfo.read(db, "v2ParkDetail");
        if (!_infoV2ParkDetail.equals(_existingV2ParkDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "v2ParkDetail(com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity).\n"
                  + " Expected:\n" + _infoV2ParkDetail + "\n"
                  + " Found:\n" + _existingV2ParkDetail);
        }
        // Two required columns, keyed by brandId.
        final HashMap<String, TableInfo.Column> _columnsV2Brand = new HashMap<String, TableInfo.Column>(2);
        _columnsV2Brand.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2Brand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV2Brand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV2Brand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV2Brand = new TableInfo("v2_brand", _columnsV2Brand, _foreignKeysV2Brand, _indicesV2Brand);
        final TableInfo _existingV2Brand = TableInfo.read(db, "v2_brand");
        if (!_infoV2Brand.equals(_existingV2Brand)) {
          return new RoomOpenHelper.ValidationResult(false, "v2_brand(com.belmemex.mobile.cache.room.model.v2.V2BrandEntity).\n"
                  + " Expected:\n" + _infoV2Brand + "\n"
                  + " Found:\n" + _existingV2Brand);
        }
        // Four required columns keyed by parkId. No foreign key is expected, matching the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsV2ParkIndex = new HashMap<String, TableInfo.Column>(4);
        _columnsV2ParkIndex.put("parkId", new TableInfo.Column("parkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkIndex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkIndex.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsV2ParkIndex.put("citySlug", new TableInfo.Column("citySlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysV2ParkIndex = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesV2ParkIndex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoV2ParkIndex = new TableInfo("v2_park_index", _columnsV2ParkIndex, _foreignKeysV2ParkIndex, _indicesV2ParkIndex);
        final TableInfo _existingV2ParkIndex = TableInfo.read(db, "v2_park_index");
        if (!_infoV2ParkIndex.equals(_existingV2ParkIndex)) {
          return new RoomOpenHelper.ValidationResult(false, "v2_park_index(com.belmemex.mobile.cache.room.model.v2.V2ParkIndexEntity).\n"
                  + " Expected:\n" + _infoV2ParkIndex + "\n"
                  + " Found:\n" + _existingV2ParkIndex);
        }
        // Reached only when all fifteen tables matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "07951d640cb8c0cc5e3253fd98f56f00", "7183964759e293f9ef05bdd2195506ca");
    // Context and file name come from the builder's configuration. A null name gives an in-memory
    // database. The callback is the RoomOpenHelper built above, so every create, upgrade and open
    // event passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory also comes from the configuration, so the builder decides which SQLite
    // implementation backs this helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables are mapped, because none of the tables is a full-text-search table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No views are mapped, because the schema declares only tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be registered for names in this list; an unknown table name is rejected
    // when an observer is added. A table added to createAllTables but not here would never notify
    // observing queries of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coordinate","point_of_interest","poi_catalog","parkList","parkDetail","park_event","poi_availability","park_catalog","related_poi_collections","restaurant_hours","schedule_item","availability_index","v2ParkDetail","v2_brand","v2_park_index");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the database object, not the raw connection, so the change
      // tracker is brought up to date when the transaction ends.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `coordinate`");
      _db.execSQL("DELETE FROM `point_of_interest`");
      _db.execSQL("DELETE FROM `poi_catalog`");
      _db.execSQL("DELETE FROM `parkList`");
      _db.execSQL("DELETE FROM `parkDetail`");
      _db.execSQL("DELETE FROM `park_event`");
      _db.execSQL("DELETE FROM `poi_availability`");
      _db.execSQL("DELETE FROM `park_catalog`");
      _db.execSQL("DELETE FROM `related_poi_collections`");
      _db.execSQL("DELETE FROM `restaurant_hours`");
      _db.execSQL("DELETE FROM `schedule_item`");
      _db.execSQL("DELETE FROM `availability_index`");
      _db.execSQL("DELETE FROM `v2ParkDetail`");
      _db.execSQL("DELETE FROM `v2_brand`");
      _db.execSQL("DELETE FROM `v2_park_index`");
      // If any DELETE throws, this line is skipped and endTransaction rolls everything back, so no
      // table is left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, so the connection is never left
      // holding an open transaction.
      super.endTransaction();
      // Copies write-ahead-log content back into the main file. The returned cursor is closed
      // straight away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, the connection is still in one after endTransaction and the file compaction
      // is skipped; otherwise VACUUM rebuilds the file and releases the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PointOfInterestDao.class, PointOfInterestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkDao.class, ParkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkDetailDao.class, ParkDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkEventDao.class, ParkEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoiAvailabilityDao.class, PoiAvailabilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParkCatalogDao.class, ParkCatalogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelatedPOICollectionsDao.class, RelatedPOICollectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RestaurantHoursDao.class, RestaurantHoursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailabilityDao.class, AvailabilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandsDao.class, BrandsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist. Moving a file from an older version to 18 therefore depends
    // on migrations added through the builder or on a destructive fallback; with neither, Room
    // fails to open the file.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PointOfInterestDao pointOfInterestDao() {
    if (_pointOfInterestDao != null) {
      return _pointOfInterestDao;
    } else {
      synchronized(this) {
        if(_pointOfInterestDao == null) {
          _pointOfInterestDao = new PointOfInterestDao_Impl(this);
        }
        return _pointOfInterestDao;
      }
    }
  }

  @Override
  public ParkDao parkDao() {
    if (_parkDao != null) {
      return _parkDao;
    } else {
      synchronized(this) {
        if(_parkDao == null) {
          _parkDao = new ParkDao_Impl(this);
        }
        return _parkDao;
      }
    }
  }

  @Override
  public ParkDetailDao parkDetailDao() {
    if (_parkDetailDao != null) {
      return _parkDetailDao;
    } else {
      synchronized(this) {
        if(_parkDetailDao == null) {
          _parkDetailDao = new ParkDetailDao_Impl(this);
        }
        return _parkDetailDao;
      }
    }
  }

  @Override
  public ParkEventDao parkEventDao() {
    if (_parkEventDao != null) {
      return _parkEventDao;
    } else {
      synchronized(this) {
        if(_parkEventDao == null) {
          _parkEventDao = new ParkEventDao_Impl(this);
        }
        return _parkEventDao;
      }
    }
  }

  @Override
  public PoiAvailabilityDao poiAvailabilityDao() {
    if (_poiAvailabilityDao != null) {
      return _poiAvailabilityDao;
    } else {
      synchronized(this) {
        if(_poiAvailabilityDao == null) {
          _poiAvailabilityDao = new PoiAvailabilityDao_Impl(this);
        }
        return _poiAvailabilityDao;
      }
    }
  }

  @Override
  public ParkCatalogDao parkCatalogDao() {
    if (_parkCatalogDao != null) {
      return _parkCatalogDao;
    } else {
      synchronized(this) {
        if(_parkCatalogDao == null) {
          _parkCatalogDao = new ParkCatalogDao_Impl(this);
        }
        return _parkCatalogDao;
      }
    }
  }

  @Override
  public RelatedPOICollectionsDao relatedPoiCollectionsDao() {
    if (_relatedPOICollectionsDao != null) {
      return _relatedPOICollectionsDao;
    } else {
      synchronized(this) {
        if(_relatedPOICollectionsDao == null) {
          _relatedPOICollectionsDao = new RelatedPOICollectionsDao_Impl(this);
        }
        return _relatedPOICollectionsDao;
      }
    }
  }

  @Override
  public RestaurantHoursDao restaurantHoursDao() {
    if (_restaurantHoursDao != null) {
      return _restaurantHoursDao;
    } else {
      synchronized(this) {
        if(_restaurantHoursDao == null) {
          _restaurantHoursDao = new RestaurantHoursDao_Impl(this);
        }
        return _restaurantHoursDao;
      }
    }
  }

  @Override
  public ScheduleDao scheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public AvailabilityDao availabilityDao() {
    if (_availabilityDao != null) {
      return _availabilityDao;
    } else {
      synchronized(this) {
        if(_availabilityDao == null) {
          _availabilityDao = new AvailabilityDao_Impl(this);
        }
        return _availabilityDao;
      }
    }
  }

  @Override
  public BrandsDao brandsDao() {
    if (_brandsDao != null) {
      return _brandsDao;
    } else {
      synchronized(this) {
        if(_brandsDao == null) {
          _brandsDao = new BrandsDao_Impl(this);
        }
        return _brandsDao;
      }
    }
  }
}
