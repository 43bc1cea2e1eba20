/*
 * Dagger factory for PointOfInterestApi. Every get takes a Retrofit from the provider and asks
 * NetworkModule.providesPOIApi for the service, keeping nothing between calls.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesPOIApiFactory implements Factory<PointOfInterestApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesPOIApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PointOfInterestApi get() {
    return providesPOIApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesPOIApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesPOIApiFactory(retrofitProvider);
  }

  /**
   * Throws if the module returns null.
   */
  public static PointOfInterestApi providesPOIApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesPOIApi(retrofit));
  }
}
