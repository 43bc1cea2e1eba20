/*
 * Gives Dagger a ParkApi, built by NetworkModule.providesParkApi from the Retrofit the provider
 * supplies at get time.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesParkApiFactory implements Factory<ParkApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesParkApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParkApi get() {
    return providesParkApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesParkApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesParkApiFactory(retrofitProvider);
  }

  /**
   * A null from the module throws, so ParkApi injection never yields null.
   */
  public static ParkApi providesParkApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesParkApi(retrofit));
  }
}
