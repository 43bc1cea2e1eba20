package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.Converters;
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for schedule_item. A day's items are those whose schedule_date is the date's
 * local date, for one park.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl extends ScheduleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScheduleItemEntity> __insertionAdapterOfScheduleItemEntity;

  private final Converters __converters = new Converters();

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleItemEntity = new EntityInsertionAdapter<ScheduleItemEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `schedule_item` (`id`,`item_id`,`schedule_date`,`park_id`,`name`,`image_url`,`closed_image_url`,`availability_for`,`available_from`,`available_to`,`wait_time`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ScheduleItemEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getItemId());
        stmt.bindString(3, __converters.localDateToString(value.getScheduleDate()));
        stmt.bindString(4, value.getParkId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getImageUrl());
        stmt.bindString(7, value.getClosedImageUrl());
        stmt.bindString(8, value.getAvailabilityFor());
        stmt.bindString(9, __converters.instantToString(value.getStartTime()));
        stmt.bindString(10, __converters.instantToString(value.getEndTime()));
        stmt.bindLong(11, value.getWaitTime());
        stmt.bindString(12, value.getStatus());
      }
    };
  }

  @Override
  public Completable insertAllScheduleItems(final List<ScheduleItemEntity> scheduleItems) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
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
  public Single<List<ScheduleItemEntity>> getAllScheduleItemsForDate(final ZonedDateTime date, final String parkId) {
    final String _sql = "SELECT * FROM schedule_item WHERE park_id = ? AND schedule_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, parkId);
    _statement.bindString(2, __converters.localDateToString(date.toLocalDate()));
    return RxRoom.createSingle(new Callable<List<ScheduleItemEntity>>() {
      @Override
      public List<ScheduleItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _itemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _scheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_date");
          final int _parkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _imageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _closedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "closed_image_url");
          final int _availabilityFor = CursorUtil.getColumnIndexOrThrow(_cursor, "availability_for");
          final int _availableFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "available_from");
          final int _availableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "available_to");
          final int _waitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "wait_time");
          final int _status = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ScheduleItemEntity> _result = new ArrayList<ScheduleItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ScheduleItemEntity(
                _cursor.isNull(_id) ? null : _cursor.getLong(_id),
                _cursor.getString(_itemId),
                __converters.stringToLocalDate(_cursor.getString(_scheduleDate)),
                _cursor.getString(_parkId),
                _cursor.getString(_name),
                _cursor.getString(_imageUrl),
                _cursor.getString(_closedImageUrl),
                _cursor.getString(_availabilityFor),
                __converters.stringToInstant(_cursor.getString(_availableFrom)),
                __converters.stringToInstant(_cursor.getString(_availableTo)),
                _cursor.getInt(_waitTime),
                _cursor.getString(_status)));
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

  @Override
  public Completable deleteAllScheduleItems() {
    return delete("DELETE FROM schedule_item");
  }

  @Override
  public Completable deleteAllScheduleItemsForDate(final ZonedDateTime date, final String parkId) {
    return delete("DELETE FROM schedule_item WHERE park_id = ? AND schedule_date = ?", parkId,
        __converters.localDateToString(date.toLocalDate()));
  }

  @Override
  public Completable deleteAllScheduleItemsBefore(final ZonedDateTime date) {
    return delete("DELETE FROM schedule_item WHERE available_from < ?",
        __converters.instantToString(date.toInstant()));
  }

  private Completable delete(final String sql, final String... args) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
          _stmt.bindString(i + 1, args[i]);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
