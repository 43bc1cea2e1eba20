/*
 * Assembles a DefaultAvailabilityRepositoryV2 from six injected providers. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() asks each provider
 * for a value and passes the results to newInstance in the positional order that the repository
 * constructor declares. SharedPreferences is the exception: it is wrapped with DoubleCheck.lazy,
 * so the repository receives a Lazy handle and the preferences are fetched on first use instead of
 * during construction.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper;
import com.belmemex.mobile.remote.v2.AvailabilityApi;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAvailabilityRepositoryV2_Factory implements Factory<DefaultAvailabilityRepositoryV2> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<AvailabilityApi> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider;

  private final Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider;

  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Stores the providers without calling them. A null provider is not caught here and only
   * surfaces as a NullPointerException when get() dereferences it.
   */
  public DefaultAvailabilityRepositoryV2_Factory(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<AvailabilityApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.availabilityIndexRemoteMapperProvider = availabilityIndexRemoteMapperProvider;
    this.availabilityIndexEntityMapperProvider = availabilityIndexEntityMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultAvailabilityRepositoryV2 get() {
    // Arguments are evaluated left to right, so the database, API, both mappers and the logger are
    // obtained in that order before the repository exists. Example: two get() calls build two
    // repositories, each with its own Lazy, so the preferences provider can run once per
    // repository, at that repository's first Lazy.get().
    return newInstance(cacheDatabaseProvider.get(), apiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), availabilityIndexRemoteMapperProvider.get(), availabilityIndexEntityMapperProvider.get(), swLoggerProvider.get());
  }

  public static DefaultAvailabilityRepositoryV2_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<AvailabilityApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new DefaultAvailabilityRepositoryV2_Factory(cacheDatabaseProvider, apiProvider, sharedPreferencesProvider, availabilityIndexRemoteMapperProvider, availabilityIndexEntityMapperProvider, swLoggerProvider);
  }

  /**
   * Positional mirror of the repository constructor. A caller using it directly must supply the
   * Lazy itself, for example via DoubleCheck.lazy.
   */
  public static DefaultAvailabilityRepositoryV2 newInstance(CacheDatabase cacheDatabase,
      AvailabilityApi api, Lazy<SharedPreferences> sharedPreferences,
      AvailabilityIndexRemoteMapper availabilityIndexRemoteMapper,
      AvailabilityIndexEntityMapper availabilityIndexEntityMapper, SWLogger swLogger) {
    return new DefaultAvailabilityRepositoryV2(cacheDatabase, api, sharedPreferences, availabilityIndexRemoteMapper, availabilityIndexEntityMapper, swLogger);
  }
}
