/*
 * Room implementation of ParkDao for two tables, parkList and v2_park_index. The constructor
 * builds the adapters and shared delete statements once, and every call reuses them. The parkList
 * methods run synchronously, each in its own transaction. getAllParks returns a Flowable that
 * reads the table again when Room sees it change. The v2 methods return Rx types that do nothing
 * until subscribed: the writes wrap their work in Completable.fromCallable, and v2GetAllParks
 * reads once per subscription.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.park.ParkListingEntity;
import com.belmemex.mobile.cache.room.model.v2.V2ParkIndexEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the park list (parkList) and the v2 park index (v2_park_index).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkDao_Impl implements ParkDao {
  // Every adapter and query goes through this database, and the adapters borrow their compiled
  // statements from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkListingEntity> __insertionAdapterOfParkListingEntity;

  private final EntityDeletionOrUpdateAdapter<ParkListingEntity> __deletionAdapterOfParkListingEntity;

  private final EntityDeletionOrUpdateAdapter<ParkListingEntity> __updateAdapterOfParkListingEntity;

  private final EntityInsertionAdapter<V2ParkIndexEntity> __insertionAdapterOfV2ParkIndexEntity;

  private final EntityDeletionOrUpdateAdapter<V2ParkIndexEntity> __deletionAdapterOfV2ParkIndexEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfV2DeleteAll;

  public ParkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkListingEntity = new EntityInsertionAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a listing whose parkId already exists overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `parkList` (`parkId`,`name`,`brand`,`uriId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkListingEntity value) {
        // Shares bindParkListing with the update adapter, so both bind the columns in the same
        // order at positions 1 to 4.
        bindParkListing(stmt, value);
      }
    };
    this.__deletionAdapterOfParkListingEntity = new EntityDeletionOrUpdateAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `parkList` WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkListingEntity value) {
        stmt.bindString(1, value.getParkId());
      }
    };
    this.__updateAdapterOfParkListingEntity = new EntityDeletionOrUpdateAdapter<ParkListingEntity>(__db) {
      @Override
      protected String createQuery() {
        // The SET parkId and the WHERE key are both bound from the same getParkId(), so an update
        // never moves a row to a new key.
        return "UPDATE OR REPLACE `parkList` SET `parkId` = ?,`name` = ?,`brand` = ?,`uriId` = ? WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParkListingEntity value) {
        bindParkListing(stmt, value);
        stmt.bindString(5, value.getParkId());
      }
    };
    this.__insertionAdapterOfV2ParkIndexEntity = new EntityInsertionAdapter<V2ParkIndexEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE on parkId: inserting the index again with the same IDs overwrites those rows.
        return "INSERT OR REPLACE INTO `v2_park_index` (`parkId`,`name`,`brandId`,`citySlug`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, V2ParkIndexEntity value) {
        stmt.bindString(1, value.getParkId());
        stmt.bindString(2, value.getParkName());
        stmt.bindString(3, value.getBrandId());
        stmt.bindString(4, value.getCitySlug());
      }
    };
    // Uses the same key as the v2 insert, so v2Delete removes the row that v2InsertAll wrote for
    // that parkId.
    this.__deletionAdapterOfV2ParkIndexEntity = new EntityDeletionOrUpdateAdapter<V2ParkIndexEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `v2_park_index` WHERE `parkId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, V2ParkIndexEntity value) {
        stmt.bindString(1, value.getParkId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM parkList";
      }
    };
    this.__preparedStmtOfV2DeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM v2_park_index";
      }
    };
  }

  // Binds the four parkList columns at positions 1 to 4, in the order of the INSERT column list.
  private static void bindParkListing(SupportSQLiteStatement stmt, ParkListingEntity value) {
    stmt.bindString(1, value.getParkId());
    stmt.bindString(2, value.getName());
    stmt.bindString(3, value.getBrand());
    stmt.bindString(4, value.getUriId());
  }

  @Override
  public void insertAll(final List<ParkListingEntity> parkListing) {
    // Room checks that no suspending transaction is in progress before this blocking one starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every listing is written or, if one fails,
      // none is.
      __insertionAdapterOfParkListingEntity.insert(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(final List<ParkListingEntity> parkListing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per listing; a listing with no matching parkId changes
      // nothing.
      __updateAdapterOfParkListingEntity.handleMultiple(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParkListingEntity parkListing) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by parkId only, so the other fields of the passed listing do not matter.
      __deletionAdapterOfParkListingEntity.handle(parkListing);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement comes from the shared pool and goes back in finally, after the transaction has
    // ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ParkListingEntity>> getAllParks() {
    // Acquired once per call to getAllParks and reused by every re-query of the Flowable. It is
    // released in finalize when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM parkList", 0);
    // false means the query does not run inside a transaction. The table array tells the
    // invalidation tracker to run call() again after any write to parkList.
    return RxRoom.createFlowable(__db, false, new String[]{"parkList"}, new Callable<List<ParkListingEntity>>() {
      @Override
      public List<ParkListingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfUriId = CursorUtil.getColumnIndexOrThrow(_cursor, "uriId");
          // The list is sized from the row count; an empty table gives an empty list, not null.
          final List<ParkListingEntity> _result = new ArrayList<ParkListingEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once.
          while (_cursor.moveToNext()) {
            _result.add(new ParkListingEntity(_cursor.getString(_cursorIndexOfParkId),
                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfBrand),
                _cursor.getString(_cursorIndexOfUriId)));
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
  public Single<List<V2ParkIndexEntity>> v2GetAllParks() {
    // Read once per subscription. Unlike getAllParks, this does not emit again after later writes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM v2_park_index", 0);
    return RxRoom.createSingle(new Callable<List<V2ParkIndexEntity>>() {
      @Override
      public List<V2ParkIndexEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfCitySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "citySlug");
          // Column indexes are looked up by name, so a missing column throws before any row is
          // read.
          final List<V2ParkIndexEntity> _result = new ArrayList<V2ParkIndexEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new V2ParkIndexEntity(_cursor.getString(_cursorIndexOfParkId),
                _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfBrandId),
                _cursor.getString(_cursorIndexOfCitySlug)));
          }
          // An empty table gives an empty list, so the Single succeeds instead of failing.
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
  public Completable v2InsertAll(final List<V2ParkIndexEntity> parkListing) {
    // Nothing is written until the Completable is subscribed. Each subscription runs the insert
    // again in its own transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfV2ParkIndexEntity.insert(parkListing);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable v2Delete(final V2ParkIndexEntity parkListing) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row whose parkId matches; having no matching row is not an error.
          __deletionAdapterOfV2ParkIndexEntity.handle(parkListing);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable v2DeleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired inside call(), so the pooled statement is held only while a subscription runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfV2DeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfV2DeleteAll.release(_stmt);
        }
      }
    });
  }

  // ParkDao uses no type converters, so Room gets an empty list for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
