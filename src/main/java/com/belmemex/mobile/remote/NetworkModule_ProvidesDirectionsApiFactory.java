/*
 * Dagger factory for DirectionsApi. get pulls a Retrofit from its provider and passes it to
 * NetworkModule.providesDirectionsApi; which Retrofit arrives is decided where the factory is
 * created.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesDirectionsApiFactory implements Factory<DirectionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesDirectionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DirectionsApi get() {
    return providesDirectionsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesDirectionsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesDirectionsApiFactory(retrofitProvider);
  }

  /**
   * A null from the module throws here rather than being injected.
   */
  public static DirectionsApi providesDirectionsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesDirectionsApi(retrofit));
  }
}
