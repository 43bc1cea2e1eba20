/*
 * Dagger factory for the HTTP logging level. With no inputs, one instance held by InstanceHolder
 * serves every create call, and each get asks NetworkSettings again.
 */
package com.belmemex.mobile.remote;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkSettings_ProvidesLoggingLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  @Override
  public HttpLoggingInterceptor.Level get() {
    return providesLoggingLevel();
  }

  public static NetworkSettings_ProvidesLoggingLevelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor.Level providesLoggingLevel() {
    // checkNotNullFromProvides turns a null level into an exception.
    return Preconditions.checkNotNullFromProvides(NetworkSettings.INSTANCE.providesLoggingLevel());
  }

  private static final class InstanceHolder {
    private static final NetworkSettings_ProvidesLoggingLevelFactory INSTANCE = new NetworkSettings_ProvidesLoggingLevelFactory();
  }
}
