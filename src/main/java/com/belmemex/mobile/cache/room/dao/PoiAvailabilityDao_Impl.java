/*
 * Runs the POI availability queries against one Room database and exposes the reads as RxJava
 * streams. Writes go through a reused insert-or-replace statement and a reused delete-by-park
 * statement, each inside its own transaction; replaceAllPoiAvailability opens an outer transaction
 * around the abstract class's delete-then-insert so both join it. Reads wrap a pooled, already
 * bound query in a Callable: the Flowable reruns it whenever poi_availability changes, the Single
 * runs it once per subscription, and both map rows through one shared row-to-entity helper.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiAvailabilityDao_Impl extends PoiAvailabilityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PoiAvailabilityEntity> __insertionAdapterOfPoiAvailabilityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParkAvailability;

  public PoiAvailabilityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoiAvailabilityEntity = new EntityInsertionAdapter<PoiAvailabilityEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine columns, bound by index in bind below; a row clashing with an existing key replaces
        // the stored row instead of failing.
        return "INSERT OR REPLACE INTO `poi_availability` (`poi_id`,`search_date`,`park_id`,`wait_time_minutes`,`poi_status`,`poi_status_display`,`poi_title`,`last_wait_update_time`,`show_times`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PoiAvailabilityEntity entity) {
        // poi_id, search_date and park_id are bound with no null branch, while the remaining six
        // columns bind NULL when the entity's value is null.
        stmt.bindString(1, entity.getPoiId());
        stmt.bindString(2, entity.getSearchDate());
        stmt.bindString(3, entity.getParkId());
        if (entity.getWaitTimeMinutes() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer wait time is widened to a long for binding; null is stored as SQL NULL,
          // not 0.
          stmt.bindLong(4, entity.getWaitTimeMinutes());
        }
        if (entity.getPoiStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getPoiStatus());
        }
        if (entity.getPoiStatusDisplay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getPoiStatusDisplay());
        }
        if (entity.getPoiTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getPoiTitle());
        }
        if (entity.getLastWaitUpdateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getLastWaitUpdateTime());
        }
        if (entity.getShowTimes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getShowTimes());
        }
      }
    };
    this.__preparedStmtOfDeleteParkAvailability = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM poi_availability WHERE park_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PoiAvailabilityEntity> poiAvailability) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoiAvailabilityEntity.insert(poiAvailability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No blocking-call check is made here; the delete and insert it calls each make their own check
  // and open transactions that nest inside this one.
  @Override
  public void replaceAllPoiAvailability(final String parkId,
      final List<PoiAvailabilityEntity> poiAvailability) {
    __db.beginTransaction();
    try {
      // If insertAll throws after the delete, this transaction ends unmarked and the nested delete
      // is rolled back with it, so the park's old rows are kept.
      super.replaceAllPoiAvailability(parkId, poiAvailability);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParkAvailability(final String parkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParkAvailability.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, parkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteParkAvailability.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PoiAvailabilityEntity>> getAllParkAvailability(final String parkId) {
    final String _sql = "SELECT * FROM poi_availability WHERE park_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    // Room reruns the callable each time the poi_availability table is reported changed, emitting
    // a fresh list; the false flag means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"poi_availability"}, new Callable<List<PoiAvailabilityEntity>>() {
      @Override
      public List<PoiAvailabilityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PoiAvailabilityEntity> _result = new ArrayList<PoiAvailabilityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Rows are mapped one by one through __entityOf; a park with no rows gives an empty
            // list, not an error.
            _result.add(__entityOf(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is garbage-collected, because every rerun
      // of the Flowable reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<PoiAvailabilityEntity> getPoiAvailability(final String poiId) {
    final String _sql = "SELECT * FROM poi_availability WHERE poi_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, poiId);
    // The callable runs when the Single is subscribed, and an exception it throws reaches
    // subscribers as onError.
    return RxRoom.createSingle(new Callable<PoiAvailabilityEntity>() {
      @Override
      public PoiAvailabilityEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PoiAvailabilityEntity _result;
          // Only the first row is used; if several rows share this poi_id, the rest are ignored.
          if (_cursor.moveToFirst()) {
            _result = __entityOf(_cursor);
          } else {
            _result = null;
          }
          // No matching row makes the Single fail with EmptyResultSetException, whose message
          // carries the SQL text, rather than emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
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

  // Builds an entity from the cursor's current row, which the caller has already positioned.
  // Column positions are looked up by name on every call, so a list read repeats the lookups for
  // each row, and a missing column throws IllegalArgumentException.
  private PoiAvailabilityEntity __entityOf(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
    final int _cursorIndexOfSearchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "search_date");
    final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
    final int _cursorIndexOfWaitTimeMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time_minutes");
    final int _cursorIndexOfPoiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status");
    final int _cursorIndexOfPoiStatusDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_status_display");
    final int _cursorIndexOfPoiTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_title");
    final int _cursorIndexOfLastWaitUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_wait_update_time");
    final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "show_times");
    final Integer _tmpWaitTimeMinutes;
    if (_cursor.isNull(_cursorIndexOfWaitTimeMinutes)) {
      _tmpWaitTimeMinutes = null;
    } else {
      _tmpWaitTimeMinutes = _cursor.getInt(_cursorIndexOfWaitTimeMinutes);
    }
    // The first three columns are read without a null check, matching how they are bound, while
    // each later text column maps SQL NULL to null.
    return new PoiAvailabilityEntity(
        _cursor.getString(_cursorIndexOfPoiId),
        _cursor.getString(_cursorIndexOfSearchDate),
        _cursor.getString(_cursorIndexOfParkId),
        _tmpWaitTimeMinutes,
        _cursor.isNull(_cursorIndexOfPoiStatus) ? null : _cursor.getString(_cursorIndexOfPoiStatus),
        _cursor.isNull(_cursorIndexOfPoiStatusDisplay) ? null : _cursor.getString(_cursorIndexOfPoiStatusDisplay),
        _cursor.isNull(_cursorIndexOfPoiTitle) ? null : _cursor.getString(_cursorIndexOfPoiTitle),
        _cursor.isNull(_cursorIndexOfLastWaitUpdateTime) ? null : _cursor.getString(_cursorIndexOfLastWaitUpdateTime),
        _cursor.isNull(_cursorIndexOfShowTimes) ? null : _cursor.getString(_cursorIndexOfShowTimes));
  }

  // No type converter is needed, since every column is a String or an Integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
