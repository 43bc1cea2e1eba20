/*
 * Dagger factory for the v2 ScheduleApi. get obtains a Retrofit from its provider and passes it to
 * NetworkModule.providesScheduleApi, holding no state beyond that provider.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.remote.v2.ScheduleApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesScheduleApiFactory implements Factory<ScheduleApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesScheduleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleApi get() {
    return providesScheduleApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesScheduleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesScheduleApiFactory(retrofitProvider);
  }

  /**
   * Static form for when a Retrofit is already in hand; a null result from the module throws.
   */
  public static ScheduleApi providesScheduleApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesScheduleApi(retrofit));
  }
}
