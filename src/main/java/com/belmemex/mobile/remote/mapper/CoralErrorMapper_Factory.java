/*
 * Supplies CoralErrorMapper instances to Dagger by resolving a Moshi instance and a logger from
 * its providers on each get call and handing them to newInstance, which constructs a new mapper.
 */
package com.belmemex.mobile.remote.mapper;

import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoralErrorMapper_Factory implements Factory<CoralErrorMapper> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public CoralErrorMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.moshiProvider = moshiProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public CoralErrorMapper get() {
    // The argument order follows the mapper constructor: Moshi first, then the logger.
    return newInstance(moshiProvider.get(), swLoggerProvider.get());
  }

  public static CoralErrorMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new CoralErrorMapper_Factory(moshiProvider, swLoggerProvider);
  }

  public static CoralErrorMapper newInstance(Moshi moshi, SWLogger swLogger) {
    return new CoralErrorMapper(moshi, swLogger);
  }
}
