/*
 * Produces RestaurantHoursEntityMapper objects for Dagger, each holding the single logger
 * dependency. get() fetches a logger from the stored provider and passes it to newInstance. Every
 * call therefore builds a new mapper rather than returning a shared one.
 */
package com.belmemex.mobile.data.mapper.poi;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantHoursEntityMapper_Factory implements Factory<RestaurantHoursEntityMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public RestaurantHoursEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public RestaurantHoursEntityMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static RestaurantHoursEntityMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new RestaurantHoursEntityMapper_Factory(swLoggerProvider);
  }

  public static RestaurantHoursEntityMapper newInstance(SWLogger swLogger) {
    return new RestaurantHoursEntityMapper(swLogger);
  }
}
