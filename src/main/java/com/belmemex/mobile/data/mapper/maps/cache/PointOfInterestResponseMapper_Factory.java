/*
 * Supplies PointOfInterestResponseMapper objects to Dagger, built from a coordinate response
 * mapper, a logger and a Moshi instance. Each get() reads all three providers and builds a new
 * mapper through the static newInstance. Callers that already hold the three dependencies can use
 * newInstance directly.
 */
package com.belmemex.mobile.data.mapper.maps.cache;

import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointOfInterestResponseMapper_Factory implements Factory<PointOfInterestResponseMapper> {
  private final Provider<CoordinateResponseMapper> coordinateResponseMapperProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<Moshi> moshiProvider;

  public PointOfInterestResponseMapper_Factory(
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider,
      Provider<SWLogger> swLoggerProvider, Provider<Moshi> moshiProvider) {
    this.coordinateResponseMapperProvider = coordinateResponseMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PointOfInterestResponseMapper get() {
    // The arguments go by position into the constructor: coordinate mapper, then logger, then
    // Moshi. The three types differ, so passing them in the wrong order would fail to compile.
    return newInstance(coordinateResponseMapperProvider.get(), swLoggerProvider.get(), moshiProvider.get());
  }

  public static PointOfInterestResponseMapper_Factory create(
      Provider<CoordinateResponseMapper> coordinateResponseMapperProvider,
      Provider<SWLogger> swLoggerProvider, Provider<Moshi> moshiProvider) {
    return new PointOfInterestResponseMapper_Factory(coordinateResponseMapperProvider, swLoggerProvider, moshiProvider);
  }

  public static PointOfInterestResponseMapper newInstance(
      CoordinateResponseMapper coordinateResponseMapper, SWLogger swLogger, Moshi moshi) {
    return new PointOfInterestResponseMapper(coordinateResponseMapper, swLogger, moshi);
  }
}
