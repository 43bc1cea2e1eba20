/*
 * Exposes NetworkModule's sales-channel interceptor binding as a Factory. The constructor stores
 * providers for the current park's native-sales-channel use case and for a telemetry service. Each
 * get() resolves both and forwards them to provideSalesChannelInterceptor, which calls the
 * module's singleton INSTANCE and rejects a null result. A module method that returns null
 * therefore fails at injection time, not later inside a network call.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSalesChannelInterceptorFactory implements Factory<SalesChannelInterceptor> {
  private final Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider;

  private final Provider<TelemetryService> datadogTelemetryProvider;

  public NetworkModule_ProvideSalesChannelInterceptorFactory(
      Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider,
      Provider<TelemetryService> datadogTelemetryProvider) {
    this.nativeSalesChannelForCurrentParkProvider = nativeSalesChannelForCurrentParkProvider;
    this.datadogTelemetryProvider = datadogTelemetryProvider;
  }

  @Override
  public SalesChannelInterceptor get() {
    // The use case is resolved before the telemetry service, so if the first provider throws, the
    // second one is never read.
    return provideSalesChannelInterceptor(nativeSalesChannelForCurrentParkProvider.get(), datadogTelemetryProvider.get());
  }

  public static NetworkModule_ProvideSalesChannelInterceptorFactory create(
      Provider<GetNativeSalesChannelForCurrentPark> nativeSalesChannelForCurrentParkProvider,
      Provider<TelemetryService> datadogTelemetryProvider) {
    return new NetworkModule_ProvideSalesChannelInterceptorFactory(nativeSalesChannelForCurrentParkProvider, datadogTelemetryProvider);
  }

  public static SalesChannelInterceptor provideSalesChannelInterceptor(
      GetNativeSalesChannelForCurrentPark nativeSalesChannelForCurrentPark,
      TelemetryService datadogTelemetry) {
    // checkNotNullFromProvides throws NullPointerException, with a message pointing at the
    // @Provides method, when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSalesChannelInterceptor(nativeSalesChannelForCurrentPark, datadogTelemetry));
  }
}
