/*
 * Builds LocalDateTimeAdapter objects for Dagger: the factory keeps a provider for the logger, and
 * each get call pulls a logger from it and passes it to the adapter's constructor through
 * newInstance.
 */
package com.belmemex.mobile.remote.converters;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDateTimeAdapter_Factory implements Factory<LocalDateTimeAdapter> {
  private final Provider<SWLogger> swLoggerProvider;

  public LocalDateTimeAdapter_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public LocalDateTimeAdapter get() {
    return newInstance(swLoggerProvider.get());
  }

  public static LocalDateTimeAdapter_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new LocalDateTimeAdapter_Factory(swLoggerProvider);
  }

  public static LocalDateTimeAdapter newInstance(SWLogger swLogger) {
    return new LocalDateTimeAdapter(swLogger);
  }
}
