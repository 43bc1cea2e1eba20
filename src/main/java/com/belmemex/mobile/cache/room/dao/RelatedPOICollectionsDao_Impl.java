package com.belmemex.mobile.cache.room.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RelatedPOICollectionsDao_Impl extends RelatedPOICollectionsDao {
  private final RoomDatabase __db;

  public RelatedPOICollectionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
