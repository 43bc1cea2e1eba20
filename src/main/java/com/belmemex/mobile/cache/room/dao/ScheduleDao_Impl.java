/*
 * Every write returns a Completable built with fromCallable, so no SQL runs until subscription and
 * each subscription runs it again; the one read returns a Single the same way. A Converters
 * instance owned by this DAO turns LocalDate and Instant values into the text stored in
 * schedule_date, available_from and available_to, and parses that text back when rows are read.
 * The three deletes each own one shared compiled statement that a call acquires, binds, runs in a
 * transaction and releases. Each ZonedDateTime argument is reduced with toLocalDate, which keeps
 * its own wall-clock day and drops the zone without converting it.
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

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the schedule_item table. A schedule date is the park-local day the items were
 * fetched for, stored as ISO text, so the date queries match on the local date of their argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl extends ScheduleDao {
  // Database that every transaction and query here runs against.
  private final RoomDatabase __db;

  // Compiles the twelve-column insert once and binds each entity into it per row.
  private final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;

  // Owned by this DAO. The same instance formats values on insert and in query arguments, and
  // parses them when rows are read, so stored text and bound text share one format.
  private final Converters __converters = new Converters();

  // Shared statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItems;

  // Shared statement that deletes one park's rows for one schedule date.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItemsForDate;

  // Shared statement that deletes every park's rows dated before a cutoff.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllScheduleItemsBefore;

  public ScheduleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on the primary key or a unique constraint before
        // inserting, so an entity carrying an existing id overwrites that row.
        return "INSERT OR REPLACE INTO `schedule_item` (`id`,`item_id`,`schedule_date`,`park_id`,`name`,`image_url`,`closed_image_url`,`availability_for`,`available_from`,`available_to`,`wait_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ScheduleItemEntity entity) {
        // A null id binds NULL, so SQLite assigns the next rowid; a set id targets that row.
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, entity.getId());
        }
        stmt.bindString(2, entity.getItemId());
        // The converter's result is checked for null and bound as NULL rather than passed to
        // bindString.
        final String _tmp = __converters.localDateToString(entity.getScheduleDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindString(4, entity.getParkId());
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getImageUrl());
        stmt.bindString(7, entity.getClosedImageUrl());
        stmt.bindString(8, entity.getAvailabilityFor());
        final String _tmp_1 = __converters.instantToString(entity.getStartTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __converters.instantToString(entity.getEndTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // waitTime is an Int widened to long for binding; it is read back with getInt.
        stmt.bindLong(11, entity.getWaitTime());
        stmt.bindString(12, entity.getStatus());
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItemsForDate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item WHERE park_id = ? AND schedule_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllScheduleItemsBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM schedule_item WHERE schedule_date < ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAllScheduleItems(final List<ScheduleItemEntity> scheduleItems) {
    // fromCallable defers the work. Returning null is how a Void callable completes, and a thrown
    // exception reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list commits or rolls back together; an empty list commits nothing.
          __insertionAdapterOfScheduleItemEntity.insert(scheduleItems);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItems() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call, so each subscription takes the statement and the finally below
        // gives it back even on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItems.acquire();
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
          __preparedStmtOfDeleteAllScheduleItems.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItemsForDate(final ZonedDateTime date, final String parkId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItemsForDate.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, parkId);
        _argIndex = 2;
        // Bound in placeholder order: park id first, then the date's local day as text. A
        // ZonedDateTime late in the evening in a zone behind UTC binds its own local day, not the
        // UTC day that has already rolled over.
        _stmt.bindString(_argIndex, __converters.localDateToString(date.toLocalDate()));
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
          __preparedStmtOfDeleteAllScheduleItemsForDate.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllScheduleItemsBefore(final ZonedDateTime date) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllScheduleItemsBefore.acquire();
        int _argIndex = 1;
        // Rows whose schedule_date is earlier than the cutoff's local day are removed for all
        // parks; rows on the cutoff day stay. The comparison is between texts, so it follows the
        // text order of the converter's output.
        _stmt.bindString(_argIndex, __converters.localDateToString(date.toLocalDate()));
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
          __preparedStmtOfDeleteAllScheduleItemsBefore.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ScheduleItemEntity>> getAllScheduleItemsForDate(final ZonedDateTime date,
      final String parkId) {
    final String _sql = "SELECT * FROM schedule_item WHERE park_id = ? AND schedule_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parkId);
    _argIndex = 2;
    // Arguments are bound when getAllScheduleItemsForDate is called, not at subscription, so later
    // subscriptions query the same park and day.
    _statement.bindString(_argIndex, __converters.localDateToString(date.toLocalDate()));
    // A list is always returned, so a day with no rows gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<ScheduleItemEntity>>() {
      @Override
      public List<ScheduleItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfClosedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _cursorIndexOfAvailabilityFor = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_for");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "available_from");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
          final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ScheduleItemEntity> _result = new ArrayList<ScheduleItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpId;
            // id is nullable, so NULL is checked first; getLong would read NULL as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // Stored text goes back through the same Converters instance that wrote it.
            final LocalDate _tmpScheduleDate = __converters.stringToLocalDate(_cursor.getString(_cursorIndexOfScheduleDate));
            final Instant _tmpStartTime = __converters.stringToInstant(_cursor.getString(_cursorIndexOfStartTime));
            final Instant _tmpEndTime = __converters.stringToInstant(_cursor.getString(_cursorIndexOfEndTime));
            final ScheduleItemEntity _item = new ScheduleItemEntity(_tmpId,
                _cursor.getString(_cursorIndexOfItemId),
                _tmpScheduleDate,
                _cursor.getString(_cursorIndexOfParkId),
                _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfImageUrl),
                _cursor.getString(_cursorIndexOfClosedImageUrl),
                _cursor.getString(_cursorIndexOfAvailabilityFor),
                _tmpStartTime,
                _tmpEndTime,
                _cursor.getInt(_cursorIndexOfWaitTime),
                _cursor.getString(_cursorIndexOfStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a parse or column error still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is collected, which keeps the bound
        // arguments alive for resubscription.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converters must be supplied from outside, because this class constructs its own
    // Converters.
    return Collections.emptyList();
  }
}
