/*
 * Dagger factory for SessionApi. get hands the provided Retrofit to
 * NetworkModule.providesSignInApi each time it is called.
 */
package com.belmemex.mobile.remote;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesSignInApiFactory implements Factory<SessionApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSignInApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SessionApi get() {
    return providesSignInApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSignInApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSignInApiFactory(retrofitProvider);
  }

  /**
   * Throws on null, so whoever injects SessionApi always receives an instance.
   */
  public static SessionApi providesSignInApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesSignInApi(retrofit));
  }
}
