/*
 * Supplies AvailabilityIndexRemoteMapper objects. get() resolves the SWLogger provider at call
 * time, not at construction, and builds a new mapper around that logger on each call.
 */
package com.belmemex.mobile.data.mapper.v2.availability;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailabilityIndexRemoteMapper_Factory implements Factory<AvailabilityIndexRemoteMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public AvailabilityIndexRemoteMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AvailabilityIndexRemoteMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static AvailabilityIndexRemoteMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new AvailabilityIndexRemoteMapper_Factory(swLoggerProvider);
  }

  /**
   * Usable without a factory instance when the logger is already at hand.
   */
  public static AvailabilityIndexRemoteMapper newInstance(SWLogger swLogger) {
    return new AvailabilityIndexRemoteMapper(swLogger);
  }
}
