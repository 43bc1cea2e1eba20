/*
 * Supplies SalesChannelInterceptor instances to Dagger. It stores a provider for the
 * GetNativeSalesChannelForCurrentPark interactor and one for telemetry. Each get call resolves
 * both and passes them to newInstance, which calls the interceptor constructor and returns a new
 * interceptor.
 */
package com.belmemex.mobile.remote.interceptors;

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesChannelInterceptor_Factory implements Factory<SalesChannelInterceptor> {
  private final Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider;

  private final Provider<TelemetryService> telemetryProvider;

  public SalesChannelInterceptor_Factory(
      Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider,
      Provider<TelemetryService> telemetryProvider) {
    this.getNativeSalesChannelForCurrentParkProvider = getNativeSalesChannelForCurrentParkProvider;
    this.telemetryProvider = telemetryProvider;
  }

  @Override
  public SalesChannelInterceptor get() {
    // Both dependencies are resolved at the moment an interceptor is built. This factory does no
    // lookup of its own and passes the resolved objects straight through.
    return newInstance(getNativeSalesChannelForCurrentParkProvider.get(), telemetryProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called.
   */
  public static SalesChannelInterceptor_Factory create(
      Provider<GetNativeSalesChannelForCurrentPark> getNativeSalesChannelForCurrentParkProvider,
      Provider<TelemetryService> telemetryProvider) {
    return new SalesChannelInterceptor_Factory(getNativeSalesChannelForCurrentParkProvider, telemetryProvider);
  }

  public static SalesChannelInterceptor newInstance(
      GetNativeSalesChannelForCurrentPark getNativeSalesChannelForCurrentPark,
      TelemetryService telemetryService) {
    return new SalesChannelInterceptor(getNativeSalesChannelForCurrentPark, telemetryService);
  }
}
