/*
 * Builds DefaultBrandsRepositoryV2 instances from a cache database, SharedPreferences, the brands
 * API and a CoralResponseMapper. Providers are kept as given and resolved only when get() runs,
 * and each get() yields a new repository. The database, API and response mapper are fetched
 * eagerly. The preferences provider is handed over inside a Lazy, which calls it at most once, on
 * the repository's first access.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.utils.CoralResponseMapper;
import com.belmemex.mobile.remote.v2.BrandsApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultBrandsRepositoryV2_Factory implements Factory<DefaultBrandsRepositoryV2> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BrandsApi> brandsApiProvider;

  private final Provider<CoralResponseMapper> coralResponseMapperProvider;

  public DefaultBrandsRepositoryV2_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<BrandsApi> brandsApiProvider,
      Provider<CoralResponseMapper> coralResponseMapperProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.brandsApiProvider = brandsApiProvider;
    this.coralResponseMapperProvider = coralResponseMapperProvider;
  }

  @Override
  public DefaultBrandsRepositoryV2 get() {
    // Parameter order here differs from DefaultAvailabilityRepositoryV2_Factory: preferences come
    // second and the API third, matching this repository's constructor. The Lazy is new per get(),
    // so caching is per repository, not shared across instances.
    return newInstance(cacheDatabaseProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), brandsApiProvider.get(), coralResponseMapperProvider.get());
  }

  public static DefaultBrandsRepositoryV2_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<BrandsApi> brandsApiProvider,
      Provider<CoralResponseMapper> coralResponseMapperProvider) {
    return new DefaultBrandsRepositoryV2_Factory(cacheDatabaseProvider, sharedPreferencesProvider, brandsApiProvider, coralResponseMapperProvider);
  }

  /**
   * Lets callers construct the repository with values they already hold, bypassing providers.
   */
  public static DefaultBrandsRepositoryV2 newInstance(CacheDatabase cacheDatabase,
      Lazy<SharedPreferences> sharedPreferences, BrandsApi brandsApi,
      CoralResponseMapper coralResponseMapper) {
    return new DefaultBrandsRepositoryV2(cacheDatabase, sharedPreferences, brandsApi, coralResponseMapper);
  }
}
