/*
 * Dagger factory that turns the provided Retrofit into EventsApi through
 * NetworkModule.providesEventsApi. The Retrofit provider is read only when get runs, not at
 * construction.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEventsApiFactory implements Factory<EventsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEventsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApi get() {
    return providesEventsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesEventsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEventsApiFactory(retrofitProvider);
  }

  /**
   * Can also be called directly with a Retrofit; a null from the module throws.
   */
  public static EventsApi providesEventsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesEventsApi(retrofit));
  }
}
