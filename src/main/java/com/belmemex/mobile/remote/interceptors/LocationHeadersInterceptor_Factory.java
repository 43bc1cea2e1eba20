/*
 * Supplies LocationHeadersInterceptor instances to Dagger. It keeps providers for the user
 * location repository and the telemetry service, and each get call resolves both and hands them,
 * in that order, to newInstance, which builds a new interceptor.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.location.UserLocationRepository;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHeadersInterceptor_Factory implements Factory<LocationHeadersInterceptor> {
  private final Provider<UserLocationRepository> userLocationRepositoryProvider;

  private final Provider<TelemetryService> telemetryProvider;

  public LocationHeadersInterceptor_Factory(
      Provider<UserLocationRepository> userLocationRepositoryProvider,
      Provider<TelemetryService> telemetryProvider) {
    this.userLocationRepositoryProvider = userLocationRepositoryProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public LocationHeadersInterceptor get() {
    // Providers are read here rather than in the constructor, so a factory made before its
    // dependencies are ready still works, as long as they resolve by the time an interceptor is
    // requested.
    return newInstance(userLocationRepositoryProvider.get(), telemetryProvider.get());
  }

  public static LocationHeadersInterceptor_Factory create(
      Provider<UserLocationRepository> userLocationRepositoryProvider,
      Provider<TelemetryService> telemetryProvider) {
    return new LocationHeadersInterceptor_Factory(userLocationRepositoryProvider, telemetryProvider);
  }

  public static LocationHeadersInterceptor newInstance(
      UserLocationRepository userLocationRepository, TelemetryService telemetryService) {
    return new LocationHeadersInterceptor(userLocationRepository, telemetryService);
  }
}
