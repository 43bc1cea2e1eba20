/*
 * Supplies the SessionDatabase to Dagger. get() asks contextProvider for a Context on every call
 * and passes it to DatabaseModule.INSTANCE.providesSessionDatabase. The static create and
 * providesSessionDatabase let callers build the factory or call the module directly.
 */
package com.belmemex.mobile.cache.room;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesSessionDatabaseFactory implements Factory<SessionDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesSessionDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionDatabase get() {
    return providesSessionDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvidesSessionDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesSessionDatabaseFactory(contextProvider);
  }

  public static SessionDatabase providesSessionDatabase(Context context) {
    // If the module returns null, this call throws instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesSessionDatabase(context));
  }
}
