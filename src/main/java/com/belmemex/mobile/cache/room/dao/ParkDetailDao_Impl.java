/*
 * Room implementation of ParkDetailDao for two tables, parkDetail and v2ParkDetail. Each
 * parkDetail row spreads one ParkDetailEntity over 22 columns: scalar fields, a date stored as a
 * timestamp through Converters, and three coordinates, each split into id, latitude and longitude
 * columns under a prefix. bindParkDetail and readParkDetails are the write and read halves of that
 * mapping. queryParkDetails turns any prepared parkDetail query into a Flowable that runs again
 * when the table changes. The v2 methods return Rx types that run only when subscribed.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity;
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity;
import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for parkDetail (v1 details, one row per park, dated) and v2ParkDetail.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkDetailDao_Impl implements ParkDetailDao {
  // Holds the 22 column names in bind order. The insert's placeholders and the positions in
  // bindParkDetail must follow this order. Example: date is the 13th name, so it is bound at
  // position 13.
  private static final String COLUMNS = "`parkId`,`parkName`,`citySlug`,`androidSalesChannel`,`theme`,`brand`,`mapZoom`,`timezone`,`open_hours`,`mapBearing`,`mapStyle`,`mapTiles`,`date`,`center_id`,`center_latitude`,`center_longitude`,`northEast_id`,`northEast_latitude`,`northEast_longitude`,`southWest_id`,`southWest_latitude`,`southWest_longitude`";

  private final RoomDatabase __db;

  // Converts between Date and the Long stored in the date column, for both writes and reads.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<ParkDetailEntity> __insertionAdapterOfParkDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ParkDetailEntity> __deletionAdapterOfParkDetailEntity;

  private final EntityDeletionOrUpdateAdapter<ParkDetailEntity> __updateAdapterOfParkDetailEntity;

  private final EntityInsertionAdapter<V2ParkDetailEntity> __insertionAdapterOfV2ParkDetailEntity;

  public ParkDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkDetailEntity = new EntityInsertionAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a detail that collides with an existing key overwrites that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `parkDetail` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        bindParkDetail(stmt, value);
      }
    };
    this.__deletionAdapterOfParkDetailEntity = new EntityDeletionOrUpdateAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `parkDetail` WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        // Deletion binds only parkId, so the rest of the entity is ignored.
        stmt.bindString(1, value.getParkId());
      }
    };
    this.__updateAdapterOfParkDetailEntity = new EntityDeletionOrUpdateAdapter<ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `parkDetail` SET `parkId` = ?,`parkName` = ?,`citySlug` = ?,`androidSalesChannel` = ?,`theme` = ?,`brand` = ?,`mapZoom` = ?,`timezone` = ?,`open_hours` = ?,`mapBearing` = ?,`mapStyle` = ?,`mapTiles` = ?,`date` = ?,`center_id` = ?,`center_latitude` = ?,`center_longitude` = ?,`northEast_id` = ?,`northEast_latitude` = ?,`northEast_longitude` = ?,`southWest_id` = ?,`southWest_latitude` = ?,`southWest_longitude` = ? WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkDetailEntity value) {
        bindParkDetail(stmt, value);
        // Position 23 is the WHERE key, after the 22 SET values that bindParkDetail fills.
        stmt.bindString(23, value.getParkId());
      }
    };
    this.__insertionAdapterOfV2ParkDetailEntity = new EntityInsertionAdapter<V2ParkDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE on id: inserting details for a park that is already stored overwrites them.
        return "INSERT OR REPLACE INTO `v2ParkDetail` (`id`,`name`,`citySlug`,`brandId`,`salesChannel`,`theme`,`timezone`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, V2ParkDetailEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getCitySlug());
        stmt.bindString(4, value.getBrand());
        stmt.bindString(5, value.getSalesChannel());
        stmt.bindString(6, value.getTheme());
        stmt.bindString(7, value.getTimezone());
      }
    };
  }

  // Positions 1 to 12 are the scalar columns and 13 is the date. Positions 14 to 22 hold the three
  // coordinates at three slots each: center starts at 14, northEast at 17 and southWest at 20.
  private void bindParkDetail(SupportSQLiteStatement stmt, ParkDetailEntity value) {
    stmt.bindString(1, value.getParkId());
    stmt.bindString(2, value.getParkName());
    stmt.bindString(3, value.getCitySlug());
    stmt.bindString(4, value.getNativeSalesChannel());
    stmt.bindString(5, value.getTheme());
    stmt.bindString(6, value.getBrand());
    // mapZoom and mapBearing are stored as doubles; every other scalar field is bound as a string.
    stmt.bindDouble(7, value.getMapZoomLevel());
    stmt.bindString(8, value.getTimezone());
    stmt.bindString(9, value.getOpenHours());
    stmt.bindDouble(10, value.getMapBearing());
    stmt.bindString(11, value.getMapStyle());
    stmt.bindString(12, value.getMapTiles());
    // If the converter gives null, the date is bound as SQL NULL; otherwise the timestamp goes in
    // as a long.
    final Long _date = __converters.dateToTimestamp(value.getDate());
    if (_date == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, _date);
    }
    bindCoordinate(stmt, 14, value.getMapCenter());
    bindCoordinate(stmt, 17, value.getMapNorthEast());
    bindCoordinate(stmt, 20, value.getMapSouthWest());
  }

  // Writes one coordinate into three consecutive slots starting at index. Example: index 17 puts
  // the id at 17, latitude at 18 and longitude at 19, and a null id becomes NULL.
  private static void bindCoordinate(SupportSQLiteStatement stmt, int index, CoordinateEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.getId());
    }
    stmt.bindDouble(index + 1, value.getLatitude());
    stmt.bindDouble(index + 2, value.getLongitude());
  }

  // Reads the three prefixed columns back. Example: prefix center_ reads center_id,
  // center_latitude and center_longitude. A NULL id becomes a null id. The column indexes are
  // looked up again for every row.
  private static CoordinateEntity readCoordinate(Cursor cursor, String prefix) {
    final int _id = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id");
    return new CoordinateEntity(cursor.isNull(_id) ? null : cursor.getLong(_id),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "latitude")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "longitude")));
  }

  // Resolves the scalar column indexes once, then builds one entity per row and reads the
  // coordinates through readCoordinate. An empty cursor gives an empty list.
  private List<ParkDetailEntity> readParkDetails(Cursor _cursor) {
    final int _parkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
    final int _parkName = CursorUtil.getColumnIndexOrThrow(_cursor, "parkName");
    final int _citySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "citySlug");
    final int _salesChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "androidSalesChannel");
    final int _theme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
    final int _brand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
    final int _mapZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "mapZoom");
    final int _timezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
    final int _openHours = CursorUtil.getColumnIndexOrThrow(_cursor, "open_hours");
    final int _mapBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "mapBearing");
    final int _mapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "mapStyle");
    final int _mapTiles = CursorUtil.getColumnIndexOrThrow(_cursor, "mapTiles");
    final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final List<ParkDetailEntity> _result = new ArrayList<ParkDetailEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // A NULL date column reaches the converter as null instead of being read as 0.
      final Date _tmpDate = __converters.fromTimestamp(_cursor.isNull(_date) ? null : _cursor.getLong(_date));
      _result.add(new ParkDetailEntity(_cursor.getString(_parkId), _cursor.getString(_parkName),
          _cursor.getString(_citySlug), _cursor.getString(_salesChannel), _cursor.getString(_theme),
          _cursor.getString(_brand), _cursor.getDouble(_mapZoom), _cursor.getString(_timezone),
          _cursor.getString(_openHours), _cursor.getDouble(_mapBearing), _cursor.getString(_mapStyle),
          _cursor.getString(_mapTiles), _tmpDate, readCoordinate(_cursor, "center_"),
          readCoordinate(_cursor, "northEast_"), readCoordinate(_cursor, "southWest_")));
    }
    return _result;
  }

  // Shared by getParkDetails and getParkDetailsForDate. The Flowable runs call() again after
  // writes to parkDetail, and the query is released only when the callable is finalized.
  private Flowable<List<ParkDetailEntity>> queryParkDetails(final RoomSQLiteQuery _statement) {
    return RxRoom.createFlowable(__db, false, new String[]{"parkDetail"}, new Callable<List<ParkDetailEntity>>() {
      @Override
      public List<ParkDetailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readParkDetails(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final ParkDetailEntity parkDetail) {
    __db.assertNotSuspendingTransaction();
    // A single insert in its own transaction; on failure it rolls back and the exception reaches
    // the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkDetailEntity.insert(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final ParkDetailEntity parkDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by parkId; an entity with no stored row changes nothing.
      __updateAdapterOfParkDetailEntity.handle(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParkDetailEntity parkDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfParkDetailEntity.handle(parkDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ParkDetailEntity>> getParkDetails(final String parkId) {
    // Emits a list. A park with no stored detail emits an empty list, and later writes to the
    // table trigger a new emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parkdetail WHERE parkId = ?", 1);
    _statement.bindString(1, parkId);
    return queryParkDetails(_statement);
  }

  @Override
  public Flowable<List<ParkDetailEntity>> getParkDetailsForDate(final String parkId, final Date date) {
    // Keeps only rows dated on or before date, compared as stored timestamps. Example: with date
    // set to day 10, a row dated day 9 matches and a row dated day 11 does not. Rows with a NULL
    // date never match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parkdetail WHERE parkId = ? AND date <= ?", 2);
    _statement.bindString(1, parkId);
    _statement.bindLong(2, __converters.dateToTimestamp(date));
    return queryParkDetails(_statement);
  }

  @Override
  public Flowable<Boolean> hasParkDetail(final String parkId) {
    // EXISTS yields a single 0 or 1, so the Flowable emits false until a detail for parkId is
    // stored and true after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM parkdetail WHERE parkId = ?)", 1);
    _statement.bindString(1, parkId);
    return RxRoom.createFlowable(__db, false, new String[]{"parkdetail"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertV2(final V2ParkDetailEntity parkDetail) {
    // Deferred: the insert runs in a transaction only once the Completable is subscribed, and
    // again on each new subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfV2ParkDetailEntity.insert(parkDetail);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<V2ParkDetailEntity> getV2ParkDetails(final String parkId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM v2ParkDetail WHERE id = ?", 1);
    _statement.bindString(1, parkId);
    // Runs once per subscription and does not emit again after later writes.
    return RxRoom.createSingle(new Callable<V2ParkDetailEntity>() {
      @Override
      public V2ParkDetailEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // If no row exists for parkId, the Single fails with EmptyResultSetException instead of
          // emitting null, which RxJava does not allow.
          if (!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // The brandId column fills the entity's brand slot, which matches how insertV2 binds
          // getBrand() into brandId.
          return new V2ParkDetailEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "citySlug")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "brandId")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "salesChannel")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "theme")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "timezone")));
        } finally {
          // The cursor is closed in finally, whether the row was found or the exception was
          // thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, since this class builds its own Converters instead of asking Room for
  // one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
