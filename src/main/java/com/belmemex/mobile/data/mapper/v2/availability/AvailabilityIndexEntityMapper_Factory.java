/*
 * Builds AvailabilityIndexEntityMapper objects for Dagger. Each get() asks the stored provider for
 * an SWLogger and hands it to newInstance, which runs the mapper constructor, so every call
 * returns a new mapper.
 */
package com.belmemex.mobile.data.mapper.v2.availability;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityIndexEntityMapper_Factory implements Factory<AvailabilityIndexEntityMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public AvailabilityIndexEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AvailabilityIndexEntityMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static AvailabilityIndexEntityMapper_Factory create(
      Provider<SWLogger> swLoggerProvider) {
    return new AvailabilityIndexEntityMapper_Factory(swLoggerProvider);
  }

  /**
   * Static route for callers that already hold an SWLogger and need no provider lookup.
   */
  public static AvailabilityIndexEntityMapper newInstance(SWLogger swLogger) {
    return new AvailabilityIndexEntityMapper(swLogger);
  }
}
