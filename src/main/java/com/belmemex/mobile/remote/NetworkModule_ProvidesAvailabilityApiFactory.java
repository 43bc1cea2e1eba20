/*
 * Dagger factory for the v2 AvailabilityApi. Each get takes a Retrofit from its provider and hands
 * it to NetworkModule.providesAvailabilityApi. The factory caches nothing, so every call returns
 * whatever the module produces for that Retrofit.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.remote.v2.AvailabilityApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAvailabilityApiFactory implements Factory<AvailabilityApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAvailabilityApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AvailabilityApi get() {
    return providesAvailabilityApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAvailabilityApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAvailabilityApiFactory(retrofitProvider);
  }

  /**
   * Static entry point that lets callers use the module without a factory instance; a null result
   * throws.
   */
  public static AvailabilityApi providesAvailabilityApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesAvailabilityApi(retrofit));
  }
}
