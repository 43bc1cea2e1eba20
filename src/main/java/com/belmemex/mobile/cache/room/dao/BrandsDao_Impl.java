/*
 * Writes and reads brand rows in the v2_brand table, plus a delete that wipes the table. Every
 * operation is wrapped in an RxJava Completable or Single and runs only on subscription, and both
 * writes run in a transaction. The single-row read turns an empty table into an error rather than
 * a null value.
 */
package com.belmemex.mobile.cache.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belmemex.mobile.cache.room.model.v2.V2BrandEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandsDao_Impl implements BrandsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<V2BrandEntity> __insertionAdapterOfV2BrandEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountData;

  public BrandsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfV2BrandEntity = new EntityInsertionAdapter<V2BrandEntity>(__db) {
      @Override
      protected String createQuery() {
        // A brand with a conflicting key replaces the stored row, so repeated inserts of the same
        // brand update its name instead of failing.
        return "INSERT OR REPLACE INTO `v2_brand` (`brandId`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, V2BrandEntity value) {
        statement.bindString(1, value.getBrandId());
        statement.bindString(2, value.getName());
      }
    };
    this.__preparedStmtOfDeleteAccountData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in v2_brand is deleted whatever its brandId.
        final String _query = "DELETE FROM v2_brand";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final V2BrandEntity brandEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction commits only if insert returns. An exception skips
        // setTransactionSuccessful and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfV2BrandEntity.insert(brandEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAccountData() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is released in the outer finally so the next deleteAccountData call
        // can reuse it even after a failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountData.acquire();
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
          __preparedStmtOfDeleteAccountData.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<V2BrandEntity> getBrand() {
    // With no ORDER BY, SQLite picks which row comes first when the table holds several brands.
    // Callers get exactly one row, in no guaranteed order.
    final String _sql = "SELECT * FROM v2_brand LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<V2BrandEntity>() {
      @Override
      public V2BrandEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final V2BrandEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpBrandId;
            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result = new V2BrandEntity(_tmpBrandId,_tmpName);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table surfaces as EmptyResultSetException on
          // the error channel. The message carries the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  // No type converters are needed, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
