/*
 * Stores and reads availability rows for parks in the availability_index table. Writes go through
 * one insert adapter and three reusable delete statements, and each write runs in its own
 * transaction. Every operation is wrapped in an RxJava Completable or Single, so no SQL runs until
 * a subscriber subscribes. Instant fields pass through a shared Converters instance to and from
 * strings in both directions. Inserts and range queries therefore agree on one text format, and
 * date filtering in SQL compares those strings.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.v2.AvailabilityIndexEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AvailabilityDao_Impl extends AvailabilityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvailabilityIndexEntity> __insertionAdapterOfAvailabilityIndexEntity;

  // One instance serves both binding and reading, so written and parsed date strings always go
  // through the same instantToString and stringToInstant pair.
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailabilityIndicesForParkId;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AvailabilityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailabilityIndexEntity = new EntityInsertionAdapter<AvailabilityIndexEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts on a key or unique constraint replace the
        // existing row. Re-inserting the same availability entries updates them instead of
        // failing.
        return "INSERT OR REPLACE INTO `availability_index` (`id`,`item_id`,`name`,`park_id`,`image_url`,`close_image_url`,`availability_for`,`available_from`,`available_to`,`wait_time`,`status`,`status_explanation`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, AvailabilityIndexEntity value) {
        // Only columns 8, 9, 10 and 12 get a null branch below; every other column is bound
        // straight from its getter.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getItemId());
        statement.bindString(3, value.getName());
        statement.bindString(4, value.getParkId());
        statement.bindString(5, value.getImageUrl());
        statement.bindString(6, value.getCloseImageUrl());
        statement.bindString(7, value.getAvailabilityFor());
        final String _tmp;
        // The Instant is turned into text before binding. If the converter returns null, the
        // column is bound as SQL NULL rather than as a string.
        _tmp = __converters.instantToString(value.getAvailableFrom());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.instantToString(value.getAvailableTo());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        if (value.getWaitTime() == null) {
          statement.bindNull(10);
        } else {
          // The Integer wait time is auto-unboxed into the long that bindLong takes. The null
          // check above keeps the unboxing from being reached with null.
          statement.bindLong(10, value.getWaitTime());
        }
        statement.bindString(11, value.getStatus());
        if (value.getStatusExplanation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getStatusExplanation());
        }
        statement.bindString(13, value.getSource());
      }
    };
    this.__preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // DATE('now') yields today's UTC date as text of the form YYYY-MM-DD. The comparison is
        // textual, so a row is deleted when its stored available_from string sorts before that
        // date string. The outcome depends on the format instantToString writes.
        final String _query = "DELETE FROM availability_index WHERE available_from < DATE('now')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAvailabilityIndicesForParkId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM availability_index WHERE park_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This delete is narrower than the park-only delete: a row must match both park_id and
        // source. Rows for the same park from other sources survive.
        final String _query = "DELETE FROM availability_index WHERE park_id = ? and source = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAllAvailabilityIndices(
      final List<AvailabilityIndexEntity> availabilityIndices) {
    // fromCallable defers the insert until subscription and runs it again on each new
    // subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is inserted in one transaction. If any row throws, endTransaction runs
        // without setTransactionSuccessful and every row from this call is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAvailabilityIndexEntity.insert(availabilityIndices);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllAvailabilityIndicesBeforeToday() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement object is shared by every call of this method. It is released in the outer
        // finally, even when the delete throws, so the next acquire can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded. Deleting zero rows still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAvailabilityIndicesBeforeToday.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllAvailabilityIndicesForParkId(final String parkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailabilityIndicesForParkId.acquire();
        int _argIndex = 1;
        // The park id is bound inside call(), so each subscription binds its own value onto the
        // freshly acquired statement.
        _stmt.bindString(_argIndex, parkId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllAvailabilityIndicesForParkId.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable delete(final String parkId, final String source) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, parkId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, source);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<AvailabilityIndexEntity>> get(final String parkId, final Instant startDate,
      final Instant endDate, final String source) {
    // BETWEEN includes both ends, and it compares the converter's date strings as text. A row
    // whose available_from equals startDate or endDate is therefore returned.
    final String _sql = "SELECT * FROM availability_index WHERE park_id = ? AND source = ? AND available_from BETWEEN ? AND ?";
    // The four parameters are bound once, when get() is called, not per subscription. Every
    // subscription to the returned Single reruns the query with these same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    _statement.bindString(_argIndex, source);
    _argIndex = 3;
    final String _tmp;
    _tmp = __converters.instantToString(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1;
    _tmp_1 = __converters.instantToString(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // createSingle runs the callable on subscription. The query result is delivered as the
    // Single's value, or the Single fails if the callable throws.
    return RxRoom.createSingle(new Callable<List<AvailabilityIndexEntity>>() {
      @Override
      public List<AvailabilityIndexEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop. A missing column throws
          // here and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCloseImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "close_image_url");
          final int _cursorIndexOfAvailabilityFor = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_for");
          final int _cursorIndexOfAvailableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "available_from");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
          final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "status_explanation");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          // The list is presized to the cursor's row count. A query with no matching rows yields
          // an empty list, not an error.
          final List<AvailabilityIndexEntity> _result = new ArrayList<AvailabilityIndexEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AvailabilityIndexEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCloseImageUrl;
            _tmpCloseImageUrl = _cursor.getString(_cursorIndexOfCloseImageUrl);
            final String _tmpAvailabilityFor;
            _tmpAvailabilityFor = _cursor.getString(_cursorIndexOfAvailabilityFor);
            final Instant _tmpAvailableFrom;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailableFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAvailableFrom);
            }
            final Instant _tmp_3;
            // A NULL column, or any string the converter maps to null, reaches this check. The
            // check throws IllegalStateException, which fails the whole Single instead of skipping
            // the row.
            _tmp_3 = __converters.stringToInstant(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpAvailableFrom = _tmp_3;
            }
            final Instant _tmpAvailableTo;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAvailableTo)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAvailableTo);
            }
            final Instant _tmp_5;
            _tmp_5 = __converters.stringToInstant(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.Instant', but it was NULL.");
            } else {
              _tmpAvailableTo = _tmp_5;
            }
            final Integer _tmpWaitTime;
            // A NULL wait_time stays a null Integer. getInt is only reached for non-null values.
            if (_cursor.isNull(_cursorIndexOfWaitTime)) {
              _tmpWaitTime = null;
            } else {
              _tmpWaitTime = _cursor.getInt(_cursorIndexOfWaitTime);
            }
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpStatusExplanation;
            if (_cursor.isNull(_cursorIndexOfStatusExplanation)) {
              _tmpStatusExplanation = null;
            } else {
              _tmpStatusExplanation = _cursor.getString(_cursorIndexOfStatusExplanation);
            }
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item = new AvailabilityIndexEntity(_tmpId,_tmpItemId,_tmpName,_tmpParkId,_tmpImageUrl,_tmpCloseImageUrl,_tmpAvailabilityFor,_tmpAvailableFrom,_tmpAvailableTo,_tmpWaitTime,_tmpStatus,_tmpStatusExplanation,_tmpSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is closed after both a full read and an
          // exception thrown while building a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable object is finalized. Reuse of the
        // statement therefore waits for garbage collection of the Single's callable.
        _statement.release();
      }
    });
  }

  // Reports no converter classes; Converters is created directly in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
