/*
 * Dagger factory that builds the Room cache database. It takes the context and the Room callback
 * from their providers and passes them to DatabaseModule's provide method. The singleton scope on
 * the module method is applied by the component, so this factory itself builds a new database on
 * each get().
 */
package com.belmemex.mobile.cache.room;

import android.content.Context;
import androidx.room.RoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesCacheDatabaseFactory implements Factory<CacheDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomDatabase.Callback> callbackProvider;

  public DatabaseModule_ProvidesCacheDatabaseFactory(Provider<Context> contextProvider, Provider<RoomDatabase.Callback> callbackProvider) {
    this.contextProvider = contextProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public CacheDatabase get() {
    // Both providers are resolved only when get() runs, not when the factory is constructed.
    return providesCacheDatabase(contextProvider.get(), callbackProvider.get());
  }

  public static DatabaseModule_ProvidesCacheDatabaseFactory create(Provider<Context> contextProvider, Provider<RoomDatabase.Callback> callbackProvider) {
    return new DatabaseModule_ProvidesCacheDatabaseFactory(contextProvider, callbackProvider);
  }

  public static CacheDatabase providesCacheDatabase(Context context, RoomDatabase.Callback callback) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesCacheDatabase(context, callback));
  }
}
