/*
 * Wires a DefaultParkRepository from eleven providers: the cache database, the park API,
 * SharedPreferences, six Mapper instances, Moshi and a CoralResponseMapper. The mapper generic
 * types form three chains: listing, detail and v2 detail. In each chain one mapper turns a remote
 * response into a cache entity and another turns that entity into a domain model. get() resolves
 * every provider except SharedPreferences, which is passed as a DoubleCheck.lazy handle. It then
 * calls newInstance, which forwards all values to the repository constructor in the same order.
 * create() and the public constructor are equivalent ways to obtain the factory.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity;
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity;
import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity;
import com.belmemex.mobile.data.utils.CoralResponseMapper;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.Park;
import com.belmemex.mobile.domain.model.park.ParkDetails;
import com.belmemex.mobile.domain.model.v2.V2ParkDetails;
import com.belmemex.mobile.remote.ParkApi;
import com.belmemex.mobile.remote.model.park.ParkDetailResponse;
import com.belmemex.mobile.remote.model.park.ParkListingResponse;
import com.belmemex.mobile.remote.model.park.V2ParkDetailResponse;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultParkRepository_Factory implements Factory<DefaultParkRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<ParkApi> parkApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Listing chain, entity side: ParkListingEntity to domain Park.
   */
  private final Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider;

  /**
   * Listing chain, remote side: ParkListingResponse to ParkListingEntity, the input type the field
   * above consumes.
   */
  private final Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider;

  /**
   * Detail chain, entity side: ParkDetailEntity to ParkDetails.
   */
  private final Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider;

  /**
   * Detail chain, remote side, producing the entity type the detail entity mapper accepts.
   */
  private final Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider;

  /**
   * The v2 detail chain uses its own entity and domain types, separate from the detail chain
   * above.
   */
  private final Provider<Mapper<V2ParkDetailEntity, V2ParkDetails>> v2ParkDetailEntityMapperProvider;

  /**
   * Remote side of the v2 chain: V2ParkDetailResponse to V2ParkDetailEntity.
   */
  private final Provider<Mapper<V2ParkDetailResponse, V2ParkDetailEntity>> v2ParkDetailResponseMapperProvider;

  /**
   * Moshi is injected alongside the mappers and resolved eagerly in get() like them.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<CoralResponseMapper> coralResponseMapperProvider;

  /**
   * All six mapper providers share the raw type Mapper, but their generic arguments differ.
   * Passing two of them in swapped positions therefore fails to compile instead of silently
   * miswiring a chain.
   */
  public DefaultParkRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<ParkApi> parkApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider,
      Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider,
      Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider,
      Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider,
      Provider<Mapper<V2ParkDetailEntity, V2ParkDetails>> v2ParkDetailEntityMapperProvider,
      Provider<Mapper<V2ParkDetailResponse, V2ParkDetailEntity>> v2ParkDetailResponseMapperProvider,
      Provider<Moshi> moshiProvider, Provider<CoralResponseMapper> coralResponseMapperProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.parkApiProvider = parkApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.parkEntityMapperProvider = parkEntityMapperProvider;
    this.parkResponseMapperProvider = parkResponseMapperProvider;
    this.parkDetailEntityMapperProvider = parkDetailEntityMapperProvider;
    this.parkDetailResponseMapperProvider = parkDetailResponseMapperProvider;
    this.v2ParkDetailEntityMapperProvider = v2ParkDetailEntityMapperProvider;
    this.v2ParkDetailResponseMapperProvider = v2ParkDetailResponseMapperProvider;
    this.moshiProvider = moshiProvider;
    this.coralResponseMapperProvider = coralResponseMapperProvider;
  }

  @Override
  public DefaultParkRepository get() {
    // Ten providers are called left to right before construction, so any provider that throws
    // stops the build before the repository exists. SharedPreferences is deferred: the Lazy
    // created here calls its provider only when the repository first reads it, then returns the
    // cached value. Each get() creates a fresh Lazy, so separate repositories do not share that
    // cache.
    return newInstance(cacheDatabaseProvider.get(), parkApiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), parkEntityMapperProvider.get(), parkResponseMapperProvider.get(), parkDetailEntityMapperProvider.get(), parkDetailResponseMapperProvider.get(), v2ParkDetailEntityMapperProvider.get(), v2ParkDetailResponseMapperProvider.get(), moshiProvider.get(), coralResponseMapperProvider.get());
  }

  public static DefaultParkRepository_Factory create(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<ParkApi> parkApiProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Mapper<ParkListingEntity, Park>> parkEntityMapperProvider,
      Provider<Mapper<ParkListingResponse, ParkListingEntity>> parkResponseMapperProvider,
      Provider<Mapper<ParkDetailEntity, ParkDetails>> parkDetailEntityMapperProvider,
      Provider<Mapper<ParkDetailResponse, ParkDetailEntity>> parkDetailResponseMapperProvider,
      Provider<Mapper<V2ParkDetailEntity, V2ParkDetails>> v2ParkDetailEntityMapperProvider,
      Provider<Mapper<V2ParkDetailResponse, V2ParkDetailEntity>> v2ParkDetailResponseMapperProvider,
      Provider<Moshi> moshiProvider, Provider<CoralResponseMapper> coralResponseMapperProvider) {
    return new DefaultParkRepository_Factory(cacheDatabaseProvider, parkApiProvider, sharedPreferencesProvider, parkEntityMapperProvider, parkResponseMapperProvider, parkDetailEntityMapperProvider, parkDetailResponseMapperProvider, v2ParkDetailEntityMapperProvider, v2ParkDetailResponseMapperProvider, moshiProvider, coralResponseMapperProvider);
  }

  /**
   * Takes already-resolved values plus a caller-built Lazy. Argument order must match the
   * DefaultParkRepository constructor exactly. Moshi, the ParkApi and the database are distinct
   * types and mis-ordering them would not compile, which leaves the order-sensitive parts checked
   * by type.
   */
  public static DefaultParkRepository newInstance(CacheDatabase cacheDatabase, ParkApi parkApi,
      Lazy<SharedPreferences> sharedPreferences,
      Mapper<ParkListingEntity, Park> parkEntityMapper,
      Mapper<ParkListingResponse, ParkListingEntity> parkResponseMapper,
      Mapper<ParkDetailEntity, ParkDetails> parkDetailEntityMapper,
      Mapper<ParkDetailResponse, ParkDetailEntity> parkDetailResponseMapper,
      Mapper<V2ParkDetailEntity, V2ParkDetails> v2ParkDetailEntityMapper,
      Mapper<V2ParkDetailResponse, V2ParkDetailEntity> v2ParkDetailResponseMapper, Moshi moshi,
      CoralResponseMapper coralResponseMapper) {
    return new DefaultParkRepository(cacheDatabase, parkApi, sharedPreferences, parkEntityMapper, parkResponseMapper, parkDetailEntityMapper, parkDetailResponseMapper, v2ParkDetailEntityMapper, v2ParkDetailResponseMapper, moshi, coralResponseMapper);
  }
}
