/*
 * Runs the related POI collection statements on one Room database, all of them blocking. Inserts
 * bind each entity onto one reused insert-or-abort statement inside a transaction, the delete uses
 * a reused statement for one park_id, and the select maps every row, with each column
 * null-checked, into an entity list.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belmemex.mobile.cache.room.model.park.RelatedPOICollectionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelatedPOICollectionsDao_Impl extends RelatedPOICollectionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RelatedPOICollectionsEntity> __insertionAdapterOfRelatedPOICollectionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCollectionsForPark;

  public RelatedPOICollectionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRelatedPOICollectionsEntity = new EntityInsertionAdapter<RelatedPOICollectionsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT: a row clashing with an existing key stops the statement with an
        // exception instead of overwriting, unlike the replace inserts of the other tables.
        return "INSERT OR ABORT INTO `related_poi_collections` (`id`,`name`,`description`,`poi_ids_json`,`park_id`,`event_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RelatedPOICollectionsEntity entity) {
        // A null id is bound as SQL NULL rather than skipped, and a non-null Long goes in as an
        // integer.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Columns 2 to 6 are all nullable text and share one null-or-string helper.
        bindNullable(statement, 2, entity.getName());
        bindNullable(statement, 3, entity.getDescription());
        bindNullable(statement, 4, entity.getPoiIds());
        bindNullable(statement, 5, entity.getParkId());
        bindNullable(statement, 6, entity.getEventId());
      }
    };
    this.__preparedStmtOfDeleteCollectionsForPark = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM related_poi_collections WHERE park_id = ?";
      }
    };
  }

  // Binds SQL NULL when value is null and the text otherwise, at the given 1-based index.
  private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<RelatedPOICollectionsEntity> collections) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the batch: if an abort is raised on, say, the third of five rows,
    // endTransaction runs unmarked and the first two are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelatedPOICollectionsEntity.insert(collections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCollectionsForPark(final String parkId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCollectionsForPark.acquire();
    // Rows whose park_id is NULL never equal the bound value, so they are never deleted or
    // selected by park.
    _stmt.bindString(1, parkId);
    try {
      __db.beginTransaction();
      try {
        // The delete's own transaction joins an outer one if the caller already holds it, so a
        // delete and an insert made there commit together.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCollectionsForPark.release(_stmt);
    }
  }

  @Override
  public List<RelatedPOICollectionsEntity> getCollectionsForPark(final String parkId) {
    final String _sql = "SELECT * FROM related_poi_collections WHERE park_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, parkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPoiIds = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_ids_json");
      final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<RelatedPOICollectionsEntity> _result = new ArrayList<RelatedPOICollectionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Every column, the id included, maps SQL NULL to null, so entities read back keep the
        // nulls they were written with.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
        final String _tmpPoiIds = _cursor.isNull(_cursorIndexOfPoiIds) ? null : _cursor.getString(_cursorIndexOfPoiIds);
        final String _tmpParkId = _cursor.isNull(_cursorIndexOfParkId) ? null : _cursor.getString(_cursorIndexOfParkId);
        final String _tmpEventId = _cursor.isNull(_cursorIndexOfEventId) ? null : _cursor.getString(_cursorIndexOfEventId);
        _result.add(new RelatedPOICollectionsEntity(_tmpId, _tmpName, _tmpDescription, _tmpPoiIds, _tmpParkId, _tmpEventId));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, since all six columns are plain text or integer values.
    return Collections.emptyList();
  }
}
