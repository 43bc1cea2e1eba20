/*
 * Dagger factory for the Retrofit used with Mapbox. get reads a base URL and a Moshi from their
 * providers and passes both to NetworkModule.providesMapboxRetrofit. Unlike
 * NetworkModule_ProvidesRetrofitFactory, it passes no OkHttpClient, so any client comes from the
 * module itself.
 */
package com.belmemex.mobile.remote;

import com.squareup.moshi.Moshi;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesMapboxRetrofitFactory implements Factory<Retrofit> {
  private final Provider<HttpUrl> urlProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesMapboxRetrofitFactory(Provider<HttpUrl> urlProvider, Provider<Moshi> moshiProvider) {
    this.urlProvider = urlProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return providesMapboxRetrofit(urlProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvidesMapboxRetrofitFactory create(Provider<HttpUrl> urlProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesMapboxRetrofitFactory(urlProvider, moshiProvider);
  }

  /**
   * A null from the module throws instead of reaching injection.
   */
  public static Retrofit providesMapboxRetrofit(HttpUrl url, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMapboxRetrofit(url, moshi));
  }
}
