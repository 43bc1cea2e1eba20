/*
 * Creates the BrandsApi from a Retrofit instance. get() resolves the Retrofit provider and passes
 * the result to NetworkModule.INSTANCE.providesBrandsApi, and a null return is turned into a
 * NullPointerException.
 */
package com.belmemex.mobile.remote;

import com.belmemex.mobile.remote.v2.BrandsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesBrandsApiFactory implements Factory<BrandsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesBrandsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BrandsApi get() {
    // The Retrofit instance is fetched on every call, so whether one client is reused depends on
    // that provider's scope.
    return providesBrandsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidesBrandsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesBrandsApiFactory(retrofitProvider);
  }

  public static BrandsApi providesBrandsApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBrandsApi(retrofit));
  }
}
