/*
 * Backs the park event DAO with SQLite statements on one Room database: insertAll writes a list of
 * events through a reusable insert-or-replace statement, deleteEventsForPark removes one park's
 * rows, and getEventsForPark reads them back into entities. The insert and delete statements are
 * built once in the constructor and reused by later calls, while the select is taken from a pool
 * and returned after each read. Deleting and inserting are separate calls, each committing in its
 * own transaction unless the caller already holds an outer one, which they then join.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkEventDao_Impl implements ParkEventDao {
  private final RoomDatabase __db;

  // Holds one compiled insert statement for the table; each event in a batch is bound onto it and
  // executed in turn.
  private final EntityInsertionAdapter<ParkEventEntity> __insertionAdapterOfParkEventEntity;

  // Compiled delete-by-park statement, handed out by acquire and given back by release so repeated
  // deletes reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsForPark;

  public ParkEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkEventEntity = new EntityInsertionAdapter<ParkEventEntity>(__db) {
      @Override
      protected String createQuery() {
        // The fifteen column names and the placeholder order fix the indices used in bind: index 1
        // is id, 2 is park_id and so on up to 15 for tags_json. On a clash with an existing row's
        // key, SQLite removes the old row and writes the new one, so a re-fetched event overwrites
        // the stored one instead of failing.
        return "INSERT OR REPLACE INTO `park_event` (`id`,`park_id`,`name`,`title`,`description`,`image_url`,`poi_id`,`occurrences_json`,`sponsorship_json`,`ticketing_sub_text`,`add_ons_catalog_id`,`gfp`,`is_featured`,`featured_image`,`tags_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, ParkEventEntity value) {
        // id, name and occurrences_json are bound with no null branch, unlike the nullable columns
        // around them.
        statement.bindString(1, value.getId());
        if (value.getParkId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParkId());
        }
        statement.bindString(3, value.getName());
        if (value.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        if (value.getPoiId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPoiId());
        }
        statement.bindString(8, value.getOccurrencesJson());
        if (value.getSponsorshipCarouselJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSponsorshipCarouselJson());
        }
        if (value.getTicketingSubText() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTicketingSubText());
        }
        if (value.getAddOnsCatalogId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getAddOnsCatalogId());
        }
        if (value.getGfpId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getGfpId());
        }
        // The nullable Boolean is kept in three states: true is stored as 1, false as 0 and null
        // as SQL NULL, which getEventsForPark reverses.
        final Integer _tmpIsFeatured = value.isFeatured() == null ? null : (value.isFeatured() ? 1 : 0);
        if (_tmpIsFeatured == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmpIsFeatured);
        }
        if (value.getFeaturedImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getFeaturedImage());
        }
        if (value.getTags() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getTags());
        }
      }
    };
    this.__preparedStmtOfDeleteEventsForPark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose park_id is NULL never match this comparison, so no park id removes them; the
        // same holds for the select below.
        return "DELETE FROM park_event WHERE park_id = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<ParkEventEntity> events) {
    // Room's check that throws when this blocking call runs on a coroutine context inherited from
    // a suspending transaction without being inside it.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row's insert throws, endTransaction
    // runs without setTransactionSuccessful and every row of this batch is rolled back. An empty
    // list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkEventEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEventsForPark(final String parkId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and is given back in the outer
    // finally, even when the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsForPark.acquire();
    _stmt.bindString(1, parkId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEventsForPark.release(_stmt);
    }
  }

  @Override
  public List<ParkEventEntity> getEventsForPark(final String parkId) {
    final String _sql = "SELECT * FROM park_event WHERE park_id = ?";
    // The query object comes from Room's pool with room for one argument and goes back to it in
    // the finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, parkId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied, with no cancellation signal, so it stays
    // open until the finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
          // Column positions are looked up once by name before the loop, so the result does not
          // depend on the column order of SELECT *; a missing column throws here before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "park_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfPoiId = CursorUtil.getColumnIndexOrThrow(_cursor, "poi_id");
          final int _cursorIndexOfOccurrencesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "occurrences_json");
          final int _cursorIndexOfSponsorshipCarouselJson = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsorship_json");
          final int _cursorIndexOfTicketingSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketing_sub_text");
          final int _cursorIndexOfAddOnsCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "add_ons_catalog_id");
          final int _cursorIndexOfGfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "gfp");
          final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
          final int _cursorIndexOfFeaturedImage = CursorUtil.getColumnIndexOrThrow(_cursor, "featured_image");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags_json");
      // The list is sized to the row count up front; a park with no rows gives an empty list, not
      // null.
      final List<ParkEventEntity> _result = new ArrayList<ParkEventEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
            // As on insert, id, name and occurrences_json are read without a null check, while the
            // other columns map SQL NULL to null.
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpParkId;
            if (_cursor.isNull(_cursorIndexOfParkId)) {
              _tmpParkId = null;
            } else {
              _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            }
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpPoiId;
            if (_cursor.isNull(_cursorIndexOfPoiId)) {
              _tmpPoiId = null;
            } else {
              _tmpPoiId = _cursor.getString(_cursorIndexOfPoiId);
            }
            final String _tmpOccurrencesJson = _cursor.getString(_cursorIndexOfOccurrencesJson);
            final String _tmpSponsorshipCarouselJson;
            if (_cursor.isNull(_cursorIndexOfSponsorshipCarouselJson)) {
              _tmpSponsorshipCarouselJson = null;
            } else {
              _tmpSponsorshipCarouselJson = _cursor.getString(_cursorIndexOfSponsorshipCarouselJson);
            }
            final String _tmpTicketingSubText;
            if (_cursor.isNull(_cursorIndexOfTicketingSubText)) {
              _tmpTicketingSubText = null;
            } else {
              _tmpTicketingSubText = _cursor.getString(_cursorIndexOfTicketingSubText);
            }
            final String _tmpAddOnsCatalogId;
            if (_cursor.isNull(_cursorIndexOfAddOnsCatalogId)) {
              _tmpAddOnsCatalogId = null;
            } else {
              _tmpAddOnsCatalogId = _cursor.getString(_cursorIndexOfAddOnsCatalogId);
            }
            final String _tmpGfpId;
            if (_cursor.isNull(_cursorIndexOfGfpId)) {
              _tmpGfpId = null;
            } else {
              _tmpGfpId = _cursor.getString(_cursorIndexOfGfpId);
            }
            final Boolean _tmpIsFeatured;
            if (_cursor.isNull(_cursorIndexOfIsFeatured)) {
              _tmpIsFeatured = null;
            } else {
              // Any nonzero integer reads as true, so a stored 1 gives true, 0 gives false and
              // NULL stays null.
              _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured) != 0;
            }
            final String _tmpFeaturedImage;
            if (_cursor.isNull(_cursorIndexOfFeaturedImage)) {
              _tmpFeaturedImage = null;
            } else {
              _tmpFeaturedImage = _cursor.getString(_cursorIndexOfFeaturedImage);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
        // Constructor arguments run in the same order as the insert's columns, so adding a column
        // means changing the insert, the bind indices, the index lookups and this call together.
        _result.add(new ParkEventEntity(_tmpId,_tmpParkId,_tmpName,_tmpTitle,_tmpDescription,_tmpImageUrl,_tmpPoiId,_tmpOccurrencesJson,_tmpSponsorshipCarouselJson,_tmpTicketingSubText,_tmpAddOnsCatalogId,_tmpGfpId,_tmpIsFeatured,_tmpFeaturedImage,_tmpTags));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, whether the read succeeded or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: no column needs a type converter, since every field is a String or a
  // Boolean stored as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
