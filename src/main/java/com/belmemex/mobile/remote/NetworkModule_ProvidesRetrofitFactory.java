/*
 * Dagger factory for the main Retrofit. get reads the base URL and Moshi at once but wraps the
 * OkHttpClient provider in a Lazy, then calls NetworkModule.providesRetrofit. The client is built
 * only when the module first calls get on that Lazy, and the Lazy returns the same client on later
 * calls.
 */
package com.belmemex.mobile.remote;

import com.squareup.moshi.Moshi;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<HttpUrl> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvidesRetrofitFactory(Provider<HttpUrl> urlProvider, Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Deferring the client means building Retrofit does not by itself force the OkHttpClient and
    // its dependencies into existence.
    return providesRetrofit(urlProvider.get(), DoubleCheck.lazy(clientProvider), moshiProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitFactory create(Provider<HttpUrl> urlProvider, Provider<OkHttpClient> clientProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvidesRetrofitFactory(urlProvider, clientProvider, moshiProvider);
  }

  /**
   * A null Retrofit from the module throws.
   */
  public static Retrofit providesRetrofit(HttpUrl url, dagger.Lazy<OkHttpClient> client, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit(url, client, moshi));
  }
}
