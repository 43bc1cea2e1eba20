/*
 * Stores and loads PointOfInterestEntity objects in the point_of_interest table through a Room
 * database, flattening each entity's coordinate and optional sensory level into columns of the
 * same row. The constructor builds the write statements once: an INSERT OR REPLACE, a DELETE and
 * an UPDATE matched by guid, and two bulk deletes. The blocking write methods reuse those
 * statements inside their own transaction, so a failure part way through a list rolls back the
 * whole call, while insert defers its write into a Completable. Each read binds its arguments into
 * a pooled query and hands RxRoom a callable that maps cursor rows to entities; Flowable reads
 * rerun it whenever the table changes, and the Single lookup runs it once per subscription. Bind
 * positions must follow the column order in the SQL text, and the read mapping must follow the
 * entity constructor's argument order.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.CoordinateEntity;
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity;
import com.belmemex.mobile.cache.room.model.park.SensoryLevelEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance serves exactly one database, the one passed to the constructor. The statement
 * holders it keeps are reused across calls rather than rebuilt, so every write method must give
 * back whatever it takes from them, even when the write fails.
 */
@SuppressWarnings("unchecked")
public final class PointOfInterestDao_Impl extends PointOfInterestDao {
  /**
   * Database that every adapter and shared statement below is bound to. The write methods open,
   * commit and end transactions on it, and RxRoom uses it to learn when point_of_interest changes
   * so that the Flowable reads can run their query again.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor. It compiles the INSERT OR REPLACE text and fills
   * its 39 parameters from one entity per execution, which lets insertAll and insert write any
   * number of entities with the same compiled statement.
   */
  private final EntityInsertionAdapter<PointOfInterestEntity> __insertionAdapterOfPointOfInterestEntity;

  /**
   * Delete helper that binds only the entity's guid, so an entity passed to delete needs nothing
   * but a correct guid to remove its row.
   */
  private final EntityDeletionOrUpdateAdapter<PointOfInterestEntity> __deletionAdapterOfPointOfInterestEntity;

  /**
   * Update helper whose statement has 40 parameters: the 39 column values of the entity followed
   * by its guid again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<PointOfInterestEntity> __updateAdapterOfPointOfInterestEntity;

  /**
   * Reusable statement for deleting one park's rows; deleteAll(String) binds the park id into it
   * on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement that empties the whole table; it takes no parameters, so nothing is bound
   * before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  /**
   * Only creates the statement holders and sets the fields. No SQL runs here: each holder supplies
   * its text through createQuery and compiles it later, when a write first needs the statement.
   */
  public PointOfInterestDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointOfInterestEntity = new EntityInsertionAdapter<PointOfInterestEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE means a new row that collides with a stored row on the primary key or
        // a unique column makes SQLite delete the stored row and write the new one in its place.
        // Re-inserting a point of interest that is already stored therefore overwrites it instead
        // of failing. The 39 placeholders follow the column list order that bind depends on.
        return "INSERT OR REPLACE INTO `point_of_interest` (`type`,`subtype`,`attraction_id`,`product_catalog_id`,`passmember_product_catalog_id`,`headline_image_id`,`listing_image_id`,`logo_image_id`,`image_id`,`headline_image_url`,`listing_image_url`,`logo_image_url`,`image_url`,`closed_image_url`,`long_description`,`short_description`,`name`,`guid`,`parkId`,`supports_all_day_dining`,`specialty_dining`,`online_ordering_enabled`,`online_ordering_url`,`static_menu_url`,`additional_details_pdf_url`,`accessibility_notes`,`allergens`,`minimum_height`,`cta_label`,`is_mfo_open`,`catalog_json`,`id`,`latitude`,`longitude`,`touch`,`taste`,`sound`,`smell`,`sight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 39 in the order of the column list in createQuery. SQLite columns
      // accept values of any type, so shifting an index quietly stores a value in the wrong column
      // rather than raising an error; the index order here, the SQL text and the read mapping must
      // change together.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PointOfInterestEntity entity) {
        // type is bound without a null check, while fields the entity allows to be null go through
        // the isNull branch that follows. Android's statement binding rejects a null string, so
        // getType must never return null.
        stmt.bindString(1, entity.getType());
        // A null subtype is stored as SQL NULL instead of being skipped. That keeps placeholder 2
        // bound on a reused statement, and it lets the readers tell a missing value apart from an
        // empty string.
        if (entity.getSubtype() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getSubtype());
        }
        if (entity.getAttractionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAttractionId());
        }
        if (entity.getProductCatalogId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getProductCatalogId());
        }
        if (entity.getPassMemberProductCatalogId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPassMemberProductCatalogId());
        }
        if (entity.getHeadlineImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getHeadlineImageId());
        }
        if (entity.getListingImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getListingImageId());
        }
        if (entity.getLogoImageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLogoImageId());
        }
        if (entity.getImageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getImageId());
        }
        if (entity.getHeadlineImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getHeadlineImageUrl());
        }
        if (entity.getListingImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getListingImageUrl());
        }
        if (entity.getLogoImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLogoImageUrl());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getImageUrl());
        }
        if (entity.getClosedImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getClosedImageUrl());
        }
        // The two descriptions, name, guid and parkId are bound directly. Like type, these getters
        // must return non-null values, and the readers in turn take them from the cursor without
        // an isNull check.
        stmt.bindString(15, entity.getLongDescription());
        stmt.bindString(16, entity.getShortDescription());
        stmt.bindString(17, entity.getName());
        stmt.bindString(18, entity.getGuid());
        stmt.bindString(19, entity.getParkId());
        // SQLite has no boolean column type, so each flag is stored as an integer: true becomes 1
        // and false becomes 0. The readers turn any nonzero value back into true, so a stored 2
        // would also come back as true.
        final int _tmp = entity.getSupportsAllDayDining() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1 = entity.getSpecialtyDining() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2 = entity.getOnlineOrderingEnabled() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (entity.getOnlineOrderingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getOnlineOrderingUrl());
        }
        if (entity.getStaticMenuUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getStaticMenuUrl());
        }
        if (entity.getAdditionalDetailsPdfUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getAdditionalDetailsPdfUrl());
        }
        if (entity.getAccessibilityNotes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getAccessibilityNotes());
        }
        if (entity.getAllergens() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getAllergens());
        }
        // The int height is widened to a long for binding. The readers take it back with getInt,
        // which matches as long as nothing else writes a value outside the int range into the
        // column.
        stmt.bindLong(28, entity.getMinimumHeight());
        if (entity.getCtaLabel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getCtaLabel());
        }
        // Same 1/0 encoding as the other flags, under the odd name isMfoOpen, which is used here
        // as it stands.
        final int _tmp_3 = entity.isMfoOpen() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        // catalog_json is kept as plain text. No parsing happens on either side of this class, so
        // whatever string the entity carries is stored and returned unchanged.
        if (entity.getCatalogJson() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getCatalogJson());
        }
        // The coordinate is flattened into columns 32 to 34 of the same row. Its object is
        // dereferenced without a check, so every entity written must carry a coordinate; only the
        // coordinate's id may be null, and a null id is stored as NULL.
        final CoordinateEntity _tmpCoordinate = entity.getCoordinate();
        if (_tmpCoordinate.getId() == null) {
          stmt.bindNull(32);
        } else {
          // getId returns a boxed Long that is unboxed for binding, which is why the null test has
          // to run first; the readers rebuild the id as a Long again.
          stmt.bindLong(32, _tmpCoordinate.getId());
        }
        // Latitude and longitude are bound as doubles. The readers take them back with getFloat
        // and pass floats to the CoordinateEntity constructor.
        stmt.bindDouble(33, _tmpCoordinate.getLatitude());
        stmt.bindDouble(34, _tmpCoordinate.getLongitude());
        // The optional sensory level fills five columns. Either all five receive its scores or all
        // five receive NULL, and the readers return a null level only for the all-NULL case. A
        // level whose scores are all 0.0 is therefore stored as five zeros and comes back as a
        // non-null level with zero scores, not as null.
        final SensoryLevelEntity _tmpSensoryLevel = entity.getSensoryLevel();
        if (_tmpSensoryLevel != null) {
          stmt.bindDouble(35, _tmpSensoryLevel.getTouch());
          stmt.bindDouble(36, _tmpSensoryLevel.getTaste());
          stmt.bindDouble(37, _tmpSensoryLevel.getSound());
          stmt.bindDouble(38, _tmpSensoryLevel.getSmell());
          stmt.bindDouble(39, _tmpSensoryLevel.getSight());
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    // Room calls handle on this adapter once per entity, and each call runs the statement below
    // for that entity's guid.
    this.__deletionAdapterOfPointOfInterestEntity = new EntityDeletionOrUpdateAdapter<PointOfInterestEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by guid. Deleting an entity whose guid is not stored changes zero
        // rows and does not raise an error.
        return "DELETE FROM `point_of_interest` WHERE `guid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PointOfInterestEntity entity) {
        // Only the guid is bound, so every other field of the entity passed to delete is ignored;
        // a copy with stale data still removes the matching row.
        stmt.bindString(1, entity.getGuid());
      }
    };
    // Room calls handleMultiple on this adapter, which runs the update once per entity in the
    // list.
    this.__updateAdapterOfPointOfInterestEntity = new EntityDeletionOrUpdateAdapter<PointOfInterestEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT stops the statement and raises an exception if a new value breaks a
        // table constraint. An entity whose guid has no stored row changes nothing and is not
        // inserted, so updateEntries cannot add new points of interest.
        return "UPDATE OR ABORT `point_of_interest` SET `type` = ?,`subtype` = ?,`attraction_id` = ?,`product_catalog_id` = ?,`passmember_product_catalog_id` = ?,`headline_image_id` = ?,`listing_image_id` = ?,`logo_image_id` = ?,`image_id` = ?,`headline_image_url` = ?,`listing_image_url` = ?,`logo_image_url` = ?,`image_url` = ?,`closed_image_url` = ?,`long_description` = ?,`short_description` = ?,`name` = ?,`guid` = ?,`parkId` = ?,`supports_all_day_dining` = ?,`specialty_dining` = ?,`online_ordering_enabled` = ?,`online_ordering_url` = ?,`static_menu_url` = ?,`additional_details_pdf_url` = ?,`accessibility_notes` = ?,`allergens` = ?,`minimum_height` = ?,`cta_label` = ?,`is_mfo_open` = ?,`catalog_json` = ?,`id` = ?,`latitude` = ?,`longitude` = ?,`touch` = ?,`taste` = ?,`sound` = ?,`smell` = ?,`sight` = ? WHERE `guid` = ?";
      }

      // Positions 1 to 39 mirror the insert binder exactly, which keeps one column order for both
      // statements. Position 40 is the extra WHERE parameter bound at the end.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PointOfInterestEntity entity) {
        // As in the insert binder, type must not be null because it is bound without a check.
        stmt.bindString(1, entity.getType());
        if (entity.getSubtype() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getSubtype());
        }
        if (entity.getAttractionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAttractionId());
        }
        if (entity.getProductCatalogId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getProductCatalogId());
        }
        if (entity.getPassMemberProductCatalogId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPassMemberProductCatalogId());
        }
        if (entity.getHeadlineImageId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getHeadlineImageId());
        }
        if (entity.getListingImageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getListingImageId());
        }
        if (entity.getLogoImageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLogoImageId());
        }
        if (entity.getImageId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getImageId());
        }
        if (entity.getHeadlineImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getHeadlineImageUrl());
        }
        if (entity.getListingImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getListingImageUrl());
        }
        if (entity.getLogoImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getLogoImageUrl());
        }
        if (entity.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getImageUrl());
        }
        if (entity.getClosedImageUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getClosedImageUrl());
        }
        stmt.bindString(15, entity.getLongDescription());
        stmt.bindString(16, entity.getShortDescription());
        stmt.bindString(17, entity.getName());
        // guid is bound twice: here at position 18 as the new value, and again at position 40 for
        // the WHERE. For an entity with guid g1 the statement sets guid to g1 on the row whose
        // guid is g1, so an update never moves a row to a different guid.
        stmt.bindString(18, entity.getGuid());
        stmt.bindString(19, entity.getParkId());
        // Flags use the same 1/0 encoding as the insert binder, so a row written by either
        // statement reads back the same way.
        final int _tmp = entity.getSupportsAllDayDining() ? 1 : 0;
        stmt.bindLong(20, _tmp);
        final int _tmp_1 = entity.getSpecialtyDining() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        final int _tmp_2 = entity.getOnlineOrderingEnabled() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        if (entity.getOnlineOrderingUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getOnlineOrderingUrl());
        }
        if (entity.getStaticMenuUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getStaticMenuUrl());
        }
        if (entity.getAdditionalDetailsPdfUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getAdditionalDetailsPdfUrl());
        }
        if (entity.getAccessibilityNotes() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getAccessibilityNotes());
        }
        if (entity.getAllergens() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getAllergens());
        }
        stmt.bindLong(28, entity.getMinimumHeight());
        if (entity.getCtaLabel() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getCtaLabel());
        }
        final int _tmp_3 = entity.isMfoOpen() ? 1 : 0;
        stmt.bindLong(30, _tmp_3);
        if (entity.getCatalogJson() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getCatalogJson());
        }
        // The coordinate must be non-null here as well; its id column is rewritten from the
        // entity, so a null id turns the stored id into NULL.
        final CoordinateEntity _tmpCoordinate = entity.getCoordinate();
        if (_tmpCoordinate.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmpCoordinate.getId());
        }
        stmt.bindDouble(33, _tmpCoordinate.getLatitude());
        stmt.bindDouble(34, _tmpCoordinate.getLongitude());
        // Passing an entity with no sensory level clears all five stored scores to NULL, which the
        // readers then return as a null level.
        final SensoryLevelEntity _tmpSensoryLevel = entity.getSensoryLevel();
        if (_tmpSensoryLevel != null) {
          stmt.bindDouble(35, _tmpSensoryLevel.getTouch());
          stmt.bindDouble(36, _tmpSensoryLevel.getTaste());
          stmt.bindDouble(37, _tmpSensoryLevel.getSound());
          stmt.bindDouble(38, _tmpSensoryLevel.getSmell());
          stmt.bindDouble(39, _tmpSensoryLevel.getSight());
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // WHERE `guid` = ?
        stmt.bindString(40, entity.getGuid());
      }
    };
    // Holder for the park-scoped bulk delete used by deleteAll(String).
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IS acts like = for non-null values and also counts NULL as equal to NULL. With a park id
        // bound as a string, every row whose parkId equals it is removed and rows of other parks
        // stay.
        final String _query = "DELETE FROM point_of_interest WHERE parkId IS ?";
        return _query;
      }
    };
    // Holder for the unscoped bulk delete used by deleteAll().
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause every row is removed, whichever park it belongs to.
        final String _query = "DELETE FROM point_of_interest";
        return _query;
      }
    };
  }

  /**
   * Writes a whole list in one transaction. If the third of five entities throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the first two as well, so
   * the table is left as it was before the call.
   */
  @Override
  public void insertAll(final List<PointOfInterestEntity> pointOfInterestList) {
    // Room check run before the blocking transaction starts; it raises an error when this call is
    // made from inside a suspending Room transaction instead of letting the two transactions mix.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled INSERT OR REPLACE once per entity, in list order. A later entity with
      // the same guid as an earlier one replaces it, so the last copy in the list is the one
      // stored; an empty list commits an empty transaction.
      __insertionAdapterOfPointOfInterestEntity.insert(pointOfInterestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds the write without running it. The callable executes only when the Completable is
   * subscribed, on the subscriber's thread, and each new subscription writes the entity again.
   */
  @Override
  public Completable insert(final PointOfInterestEntity pointOfInterest) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The single insert gets its own transaction, so an exception leaves no partial row and
        // reaches the subscriber as a Completable error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPointOfInterestEntity.insert(pointOfInterest);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value, so null only satisfies the
          // Callable<Void> signature.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Removes one row by guid inside its own transaction. The count of deleted rows that handle
   * returns is discarded, so the caller cannot tell whether the row existed.
   */
  @Override
  public void delete(final PointOfInterestEntity pointOfInterest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPointOfInterestEntity.handle(pointOfInterest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies every update in one transaction. An exception raised for any entity skips
   * setTransactionSuccessful, so updates already made for earlier entities in the list are rolled
   * back too.
   */
  @Override
  public void updateEntries(final List<PointOfInterestEntity> pointOfInterestList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple rebinds and runs the UPDATE for each entity in turn. Entities whose guid is
      // not stored are passed over without error, and an empty list commits nothing.
      __updateAdapterOfPointOfInterestEntity.handleMultiple(pointOfInterestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base class's replace logic inside one transaction.
  @Override
  public void replaceAll(final String parkId,
      final List<PointOfInterestEntity> pointOfInterestList) {
    __db.beginTransaction();
    try {
      // Writes that the base method makes through this database while the outer transaction is
      // open nest inside it. They become visible together only when setTransactionSuccessful runs,
      // and an exception from the base method skips that line and discards all of them.
      super.replaceAll(parkId, pointOfInterestList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one park's rows through the shared statement, inside a transaction of its own.
   */
  @Override
  public void deleteAll(final String parkId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another call is using it
    // at that moment. Every acquire must be matched by the release in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The park id is bound before the try block. Binding fills the one parameter of the DELETE
    // text built in the constructor, so each call must bind again before executing.
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows removed, which is ignored here; a park with no stored rows
        // simply removes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in finally returns the statement for reuse even when the delete throws, so later
      // calls can keep sharing it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Empties the table with the same acquire, transaction and release pattern as the park-scoped
   * delete, minus the binding step.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll_1.acquire();
    try {
      __db.beginTransaction();
      try {
        // Nothing is bound because the statement has no parameters; the reused compiled statement
        // runs as is on every call.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll_1.release(_stmt);
    }
  }

  /**
   * Returns a stream of one park's points of interest that emits the current rows on subscription
   * and again after each change to point_of_interest.
   */
  @Override
  public Flowable<List<PointOfInterestEntity>> getAll(final String parkId) {
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ?";
    // Takes a query object with one argument slot from Room's shared pool. It is bound once here
    // and reused every time RxRoom reruns the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The park id is fixed at call time, so a different park needs a new call to getAll rather
    // than a new subscription to this Flowable.
    _statement.bindString(_argIndex, parkId);
    // The table-name array tells RxRoom which invalidations trigger a rerun of the callable. Any
    // write to point_of_interest, even one for another park, makes it run again; false means each
    // run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        // Runs the bound query directly on the database, without copying the cursor's data and
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before any row is read, and the loop then
          // reads by index. A column missing from the result makes the lookup throw and the
          // Flowable emit an error instead of a list.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          // The list is sized to the cursor's row count up front, so filling it in the loop never
          // has to grow it.
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          // Each pass builds one complete entity from the current row; a table with no rows for
          // the park yields an empty list, which is still emitted.
          while (_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            // type has no isNull check, matching the insert binder, which never stores NULL in
            // this column.
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            // Nullable text columns are checked for NULL first, so a stored NULL comes back as a
            // Java null rather than being read as a string.
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            // The two descriptions, name, guid and parkId are read without an isNull check; the
            // write side always stores a string in these columns.
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            // A stored flag becomes true for any nonzero integer: 1 gives true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            // minimum_height is read as an int without an isNull check, mirroring the write side,
            // which always binds a number.
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_3 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
            final CoordinateEntity _tmpCoordinate;
            final Long _tmpId;
            // The coordinate id keeps its nullability through a boxed Long, so a row stored with a
            // NULL id rebuilds a coordinate whose id is null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            // Latitude and longitude are taken as floats because the CoordinateEntity constructor
            // takes floats.
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            // The embedded sensory level is null only when all of its columns are null.
            final SensoryLevelEntity _tmpSensoryLevel;
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              // Once at least one of the five sensory columns holds a value, all five are read and
              // a level is built, so a row with only touch set still yields a non-null level.
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // The constructor's argument order differs from the column order: the coordinate comes
            // right after the short description, and the sensory level right after the minimum
            // height. Any change to the entity's constructor has to move these arguments with it.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
          }
          // The list is rebuilt on every run, so each emission is a fresh list holding the table's
          // state at that moment.
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping a row throws, so a rerun
          // never leaves the previous cursor open.
          _cursor.close();
        }
      }

      // The pooled query cannot be released after one run because RxRoom may run the callable
      // again later. It is handed back to the pool only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same SQL with the same binding as getAll, so both methods emit identical lists for
   * the same park id.
   */
  @Override
  public Flowable<List<PointOfInterestEntity>> getAllForPark(final String parkId) {
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ?";
    // Pooled query with one slot, bound once and kept for every rerun of this Flowable's callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // Like getAll, this reruns on any change to point_of_interest, whichever park the change
    // touched.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run. The mapping below matches getAll's row for
          // row, so a change to the column set must be made in all four readers.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          // Pre-sized from the row count, like the other list readers.
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_3 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
            final CoordinateEntity _tmpCoordinate;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // All five sensory columns must be NULL to produce a null level; one non-null column
            // is enough to build a level.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // Same argument order as getAll: coordinate after the short description, sensory level
            // after the minimum height.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
          }
          // An empty result is emitted as an empty list, not as an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room's pool when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Searches one park's points of interest, matching the query against the name and both
   * descriptions, and emits the matches again after each change to the table.
   */
  @Override
  public Flowable<List<PointOfInterestEntity>> filteredSearch(final String parkId, final String query) {
    // The parentheses keep the park filter applied to all three LIKE tests. Without them AND would
    // bind tighter than OR, and rows from other parks whose descriptions matched would be
    // returned. LIKE in SQLite ignores ASCII letter case.
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ? AND (name LIKE ? OR long_description LIKE ? OR short_description LIKE ?)";
    // Pooled query with four argument slots: the park id and the search text three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    // The search text is bound unchanged, with no wildcards added. A caller wanting a substring
    // match passes something like %ride%, which then matches a name such as Big Ride Coaster or
    // either description containing ride; a bare ride matches only fields that equal it, ignoring
    // case.
    _statement.bindString(_argIndex, query);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    // Reruns the search whenever point_of_interest changes, with the same park id and search text
    // bound at call time.
    return RxRoom.createFlowable(__db, false, new String[]{"point_of_interest"}, new Callable<List<PointOfInterestEntity>>() {
      @Override
      public List<PointOfInterestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, with the same throw-on-missing rule as the
          // other readers.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          // Sized to the number of matches; no matches gives an empty list that is still emitted.
          final List<PointOfInterestEntity> _result = new ArrayList<PointOfInterestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PointOfInterestEntity _item;
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_3 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
            final CoordinateEntity _tmpCoordinate;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            // A null level again requires all five sensory columns to be NULL.
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // Same constructor argument order as the other readers, so all of them produce equal
            // entities from equal rows.
            _item = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
            _result.add(_item);
          }
          // Row order is whatever SQLite returns, since the query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room's pool only when this callable is collected, because
      // every rerun needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one point of interest by park and guid. The Single succeeds with the entity, or fails
   * with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<PointOfInterestEntity> getPointOfInterest(final String parkId,
      final String pointOfInterestId) {
    // Lowercase is behaves the same as IS; both parameters are bound as strings, so this works as
    // plain equality on parkId and guid.
    final String _sql = "SELECT * FROM point_of_interest WHERE parkId IS ? AND guid is ?";
    // Pooled query with two slots, one for the park id and one for the guid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    _statement.bindString(_argIndex, pointOfInterestId);
    // createSingle runs the callable once per subscription and does not watch the table, so later
    // changes to the row are not delivered; subscribing again reads the current row.
    return RxRoom.createSingle(new Callable<PointOfInterestEntity>() {
      @Override
      public PointOfInterestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once before reading; only one row is ever read, but a
          // missing column still throws and fails the Single.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_catalog_id");
          final int _cursorIndexOfPassMemberProductCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "passmember_product_catalog_id");
          final int _cursorIndexOfHeadlineImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_id");
          final int _cursorIndexOfListingImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_id");
          final int _cursorIndexOfLogoImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_id");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
          final int _cursorIndexOfHeadlineImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headline_image_url");
          final int _cursorIndexOfListingImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_image_url");
          final int _cursorIndexOfLogoImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_image_url");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "long_description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfSupportsAllDayDining = CursorUtil.getColumnIndexOrThrow(_cursor, "supports_all_day_dining");
          final int _cursorIndexOfSpecialtyDining = CursorUtil.getColumnIndexOrThrow(_cursor, "specialty_dining");
          final int _cursorIndexOfOnlineOrderingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_enabled");
          final int _cursorIndexOfOnlineOrderingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "online_ordering_url");
          final int _cursorIndexOfStaticMenuUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "static_menu_url");
          final int _cursorIndexOfAdditionalDetailsPdfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_details_pdf_url");
          final int _cursorIndexOfAccessibilityNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "accessibility_notes");
          final int _cursorIndexOfAllergens = CursorUtil.getColumnIndexOrThrow(_cursor, "allergens");
          final int _cursorIndexOfMinimumHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_height");
          final int _cursorIndexOfCtaLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_label");
          final int _cursorIndexOfIsMfoOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mfo_open");
          final int _cursorIndexOfCatalogJson = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_json");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTouch = CursorUtil.getColumnIndexOrThrow(_cursor, "touch");
          final int _cursorIndexOfTaste = CursorUtil.getColumnIndexOrThrow(_cursor, "taste");
          final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
          final int _cursorIndexOfSmell = CursorUtil.getColumnIndexOrThrow(_cursor, "smell");
          final int _cursorIndexOfSight = CursorUtil.getColumnIndexOrThrow(_cursor, "sight");
          final PointOfInterestEntity _result;
          // moveToFirst is false when nothing matched. If more than one row matched, only the
          // first is mapped and the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpAttractionId;
            if (_cursor.isNull(_cursorIndexOfAttractionId)) {
              _tmpAttractionId = null;
            } else {
              _tmpAttractionId = _cursor.getString(_cursorIndexOfAttractionId);
            }
            final String _tmpProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfProductCatalogId)) {
              _tmpProductCatalogId = null;
            } else {
              _tmpProductCatalogId = _cursor.getString(_cursorIndexOfProductCatalogId);
            }
            final String _tmpPassMemberProductCatalogId;
            if (_cursor.isNull(_cursorIndexOfPassMemberProductCatalogId)) {
              _tmpPassMemberProductCatalogId = null;
            } else {
              _tmpPassMemberProductCatalogId = _cursor.getString(_cursorIndexOfPassMemberProductCatalogId);
            }
            final String _tmpHeadlineImageId;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageId)) {
              _tmpHeadlineImageId = null;
            } else {
              _tmpHeadlineImageId = _cursor.getString(_cursorIndexOfHeadlineImageId);
            }
            final String _tmpListingImageId;
            if (_cursor.isNull(_cursorIndexOfListingImageId)) {
              _tmpListingImageId = null;
            } else {
              _tmpListingImageId = _cursor.getString(_cursorIndexOfListingImageId);
            }
            final String _tmpLogoImageId;
            if (_cursor.isNull(_cursorIndexOfLogoImageId)) {
              _tmpLogoImageId = null;
            } else {
              _tmpLogoImageId = _cursor.getString(_cursorIndexOfLogoImageId);
            }
            final String _tmpImageId;
            if (_cursor.isNull(_cursorIndexOfImageId)) {
              _tmpImageId = null;
            } else {
              _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            }
            final String _tmpHeadlineImageUrl;
            if (_cursor.isNull(_cursorIndexOfHeadlineImageUrl)) {
              _tmpHeadlineImageUrl = null;
            } else {
              _tmpHeadlineImageUrl = _cursor.getString(_cursorIndexOfHeadlineImageUrl);
            }
            final String _tmpListingImageUrl;
            if (_cursor.isNull(_cursorIndexOfListingImageUrl)) {
              _tmpListingImageUrl = null;
            } else {
              _tmpListingImageUrl = _cursor.getString(_cursorIndexOfListingImageUrl);
            }
            final String _tmpLogoImageUrl;
            if (_cursor.isNull(_cursorIndexOfLogoImageUrl)) {
              _tmpLogoImageUrl = null;
            } else {
              _tmpLogoImageUrl = _cursor.getString(_cursorIndexOfLogoImageUrl);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpClosedImageUrl;
            if (_cursor.isNull(_cursorIndexOfClosedImageUrl)) {
              _tmpClosedImageUrl = null;
            } else {
              _tmpClosedImageUrl = _cursor.getString(_cursorIndexOfClosedImageUrl);
            }
            final String _tmpLongDescription;
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpShortDescription;
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final boolean _tmpSupportsAllDayDining;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSupportsAllDayDining);
            _tmpSupportsAllDayDining = _tmp != 0;
            final boolean _tmpSpecialtyDining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSpecialtyDining);
            _tmpSpecialtyDining = _tmp_1 != 0;
            final boolean _tmpOnlineOrderingEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOrderingEnabled);
            _tmpOnlineOrderingEnabled = _tmp_2 != 0;
            final String _tmpOnlineOrderingUrl;
            if (_cursor.isNull(_cursorIndexOfOnlineOrderingUrl)) {
              _tmpOnlineOrderingUrl = null;
            } else {
              _tmpOnlineOrderingUrl = _cursor.getString(_cursorIndexOfOnlineOrderingUrl);
            }
            final String _tmpStaticMenuUrl;
            if (_cursor.isNull(_cursorIndexOfStaticMenuUrl)) {
              _tmpStaticMenuUrl = null;
            } else {
              _tmpStaticMenuUrl = _cursor.getString(_cursorIndexOfStaticMenuUrl);
            }
            final String _tmpAdditionalDetailsPdfUrl;
            if (_cursor.isNull(_cursorIndexOfAdditionalDetailsPdfUrl)) {
              _tmpAdditionalDetailsPdfUrl = null;
            } else {
              _tmpAdditionalDetailsPdfUrl = _cursor.getString(_cursorIndexOfAdditionalDetailsPdfUrl);
            }
            final String _tmpAccessibilityNotes;
            if (_cursor.isNull(_cursorIndexOfAccessibilityNotes)) {
              _tmpAccessibilityNotes = null;
            } else {
              _tmpAccessibilityNotes = _cursor.getString(_cursorIndexOfAccessibilityNotes);
            }
            final String _tmpAllergens;
            if (_cursor.isNull(_cursorIndexOfAllergens)) {
              _tmpAllergens = null;
            } else {
              _tmpAllergens = _cursor.getString(_cursorIndexOfAllergens);
            }
            final int _tmpMinimumHeight;
            _tmpMinimumHeight = _cursor.getInt(_cursorIndexOfMinimumHeight);
            final String _tmpCtaLabel;
            if (_cursor.isNull(_cursorIndexOfCtaLabel)) {
              _tmpCtaLabel = null;
            } else {
              _tmpCtaLabel = _cursor.getString(_cursorIndexOfCtaLabel);
            }
            final boolean _tmpIsMfoOpen;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMfoOpen);
            _tmpIsMfoOpen = _tmp_3 != 0;
            final String _tmpCatalogJson;
            if (_cursor.isNull(_cursorIndexOfCatalogJson)) {
              _tmpCatalogJson = null;
            } else {
              _tmpCatalogJson = _cursor.getString(_cursorIndexOfCatalogJson);
            }
            final CoordinateEntity _tmpCoordinate;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _tmpCoordinate = new CoordinateEntity(_tmpId,_tmpLatitude,_tmpLongitude);
            final SensoryLevelEntity _tmpSensoryLevel;
            if (_cursor.isNull(_cursorIndexOfTouch) && _cursor.isNull(_cursorIndexOfTaste) && _cursor.isNull(_cursorIndexOfSound) && _cursor.isNull(_cursorIndexOfSmell) && _cursor.isNull(_cursorIndexOfSight)) {
              _tmpSensoryLevel = null;
            } else {
              final float _tmpTouch;
              _tmpTouch = _cursor.getFloat(_cursorIndexOfTouch);
              final float _tmpTaste;
              _tmpTaste = _cursor.getFloat(_cursorIndexOfTaste);
              final float _tmpSound;
              _tmpSound = _cursor.getFloat(_cursorIndexOfSound);
              final float _tmpSmell;
              _tmpSmell = _cursor.getFloat(_cursorIndexOfSmell);
              final float _tmpSight;
              _tmpSight = _cursor.getFloat(_cursorIndexOfSight);
              _tmpSensoryLevel = new SensoryLevelEntity(_tmpTouch,_tmpTaste,_tmpSound,_tmpSmell,_tmpSight);
            }
            // Builds the entity with the same argument order as the list readers, coordinate after
            // the short description and sensory level after the minimum height.
            _result = new PointOfInterestEntity(_tmpType,_tmpSubtype,_tmpAttractionId,_tmpProductCatalogId,_tmpPassMemberProductCatalogId,_tmpHeadlineImageId,_tmpListingImageId,_tmpLogoImageId,_tmpImageId,_tmpHeadlineImageUrl,_tmpListingImageUrl,_tmpLogoImageUrl,_tmpImageUrl,_tmpClosedImageUrl,_tmpLongDescription,_tmpShortDescription,_tmpCoordinate,_tmpName,_tmpGuid,_tmpParkId,_tmpSupportsAllDayDining,_tmpSpecialtyDining,_tmpOnlineOrderingEnabled,_tmpOnlineOrderingUrl,_tmpStaticMenuUrl,_tmpAdditionalDetailsPdfUrl,_tmpAccessibilityNotes,_tmpAllergens,_tmpMinimumHeight,_tmpSensoryLevel,_tmpCtaLabel,_tmpIsMfoOpen,_tmpCatalogJson);
          } else {
            // The empty case is marked with null here and turned into an error just below.
            _result = null;
          }
          if(_result == null) {
            // A Single cannot emit null, so a missing row becomes EmptyResultSetException carrying
            // the SQL text. For a guid not stored in that park, subscribers receive this error
            // rather than a value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and the not-found path, including when the
          // exception is thrown.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected. Re-subscribing to the same
      // Single before then reuses the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters are needed: every column here is text or a number, and the
   * flags are converted to and from 1/0 inline.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
