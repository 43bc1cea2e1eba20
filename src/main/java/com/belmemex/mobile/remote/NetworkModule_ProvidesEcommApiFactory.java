/*
 * Builds EcommApi for Dagger by handing the provided Retrofit to NetworkModule.providesEcommApi on
 * each get call. create makes a new factory each time, holding only the Retrofit provider.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesEcommApiFactory implements Factory<EcommApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesEcommApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EcommApi get() {
    return providesEcommApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesEcommApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesEcommApiFactory(retrofitProvider);
  }

  /**
   * Throws on a null module result, so an injected EcommApi is never null.
   */
  public static EcommApi providesEcommApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesEcommApi(retrofit));
  }
}
