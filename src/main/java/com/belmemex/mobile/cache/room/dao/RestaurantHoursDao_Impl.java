/*
 * Reads and writes restaurant_hours rows, each holding the hours of one attraction on one date.
 * Inserts go through one insertion adapter inside a transaction. The delete reuses one shared
 * compiled statement that each call acquires and releases. The read hands back an RxJava Single
 * whose query runs on each subscription. replaceHoursForAttraction runs the inherited body inside
 * a transaction, so database work that body does on this thread commits or rolls back as one unit.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantHoursDao_Impl extends RestaurantHoursDao {
  // Database that every statement, transaction and query here runs against.
  private final RoomDatabase __db;

  // Compiles the insert once and binds each entity's six fields into it per row.
  private final EntityInsertionAdapter<RestaurantHoursEntity> __insertionAdapterOfRestaurantHoursEntity;

  // One compiled delete shared across calls; acquire hands it out and release must give it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHoursForAttraction;

  public RestaurantHoursDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantHoursEntity = new EntityInsertionAdapter<RestaurantHoursEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. An entity with the
        // default id 0 becomes a new row, while one with id 7 replaces row 7 through OR REPLACE.
        return "INSERT OR REPLACE INTO `restaurant_hours` (`id`,`attraction_id`,`date`,`time_zone`,`restaurant_open`,`restaurant_close`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final RestaurantHoursEntity entity) {
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getAttractionId());
        stmt.bindString(3, entity.getDate());
        stmt.bindString(4, entity.getTimeZone());
        stmt.bindString(5, entity.getRestaurantOpen());
        stmt.bindString(6, entity.getRestaurantClose());
      }
    };
    this.__preparedStmtOfDeleteHoursForAttraction = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_hours WHERE attraction_id = ? AND date = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<RestaurantHoursEntity> hours) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If one insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the whole list.
      __insertionAdapterOfRestaurantHoursEntity.insert(hours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceHoursForAttraction(final String attractionId, final String date,
      final List<RestaurantHoursEntity> hours) {
    __db.beginTransaction();
    try {
      // Any nested beginTransaction made by the inherited body joins this outer transaction.
      super.replaceHoursForAttraction(attractionId, date, hours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHoursForAttraction(final String attractionId, final String date) {
    __db.assertNotSuspendingTransaction();
    // Acquire comes before binding, and the outer finally returns the statement to the shared slot
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHoursForAttraction.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, attractionId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, date);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so finding no matching rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteHoursForAttraction.release(_stmt);
    }
  }

  @Override
  public Single<List<RestaurantHoursEntity>> getHoursForAttraction(final String attractionId,
      final String date) {
    final String _sql = "SELECT * FROM restaurant_hours WHERE attraction_id = ? AND date = ?";
    // Arguments are bound now, when getHoursForAttraction is called, not when the Single is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, attractionId);
    _argIndex = 2;
    _statement.bindString(_argIndex, date);
    // Runs the callable on each subscription. A list is always returned, so no matching rows give
    // an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<RestaurantHoursEntity>>() {
      @Override
      public List<RestaurantHoursEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query; a missing column throws before
          // any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAttractionId = CursorUtil.getColumnIndexOrThrow(_cursor, "attraction_id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
          final int _cursorIndexOfRestaurantOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_open");
          final int _cursorIndexOfRestaurantClose = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant_close");
          final List<RestaurantHoursEntity> _result = new ArrayList<RestaurantHoursEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RestaurantHoursEntity _item;
            _item = new RestaurantHoursEntity(
                _cursor.getLong(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfAttractionId),
                _cursor.getString(_cursorIndexOfDate),
                _cursor.getString(_cursorIndexOfTimeZone),
                _cursor.getString(_cursorIndexOfRestaurantOpen),
                _cursor.getString(_cursorIndexOfRestaurantClose));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is collected, so the Single can be
        // subscribed again with the same bound arguments.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters supplied from outside.
    return Collections.emptyList();
  }
}
