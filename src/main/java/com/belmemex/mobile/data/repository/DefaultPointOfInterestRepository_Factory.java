/*
 * Wires a DefaultPointOfInterestRepository from twelve providers. These cover the cache database,
 * the point-of-interest API, a RestaurantHoursRepository, SharedPreferences, point-of-interest
 * mappers, the two availability index mappers, two park-availability mappers, a
 * CoralResponseMapper and an SWLogger. The factory stores the providers and resolves them only in
 * get(), which passes the results positionally to newInstance and on to the repository
 * constructor. SharedPreferences again arrives as a DoubleCheck.lazy handle, so it is fetched on
 * the repository's first use. The availability index mapper types are the same ones built by the
 * factories in the availability mapper package.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity;
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper;
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper;
import com.belmemex.mobile.data.utils.CoralResponseMapper;
import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.park.PoiAvailability;
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository;
import com.belmemex.mobile.remote.PointOfInterestApi;
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DefaultPointOfInterestRepository_Factory implements Factory<DefaultPointOfInterestRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<PointOfInterestApi> poiApiProvider;

  /**
   * Another repository injected as a dependency, so building this repository first builds or
   * fetches whatever the hours provider returns.
   */
  private final Provider<RestaurantHoursRepository> hoursRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Point-of-interest mapper classes are injected as concrete types rather than through the
   * generic Mapper interface.
   */
  private final Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider;

  private final Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider;

  /**
   * Shares its type with the mapper built by AvailabilityIndexRemoteMapper_Factory. Whether this
   * repository and DefaultAvailabilityRepositoryV2 receive the same instance depends on the
   * binding behind this provider.
   */
  private final Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider;

  private final Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider;

  /**
   * One ParkAvailabilityResponse maps to a List of PoiAvailabilityEntity, so a single response can
   * yield zero, one or many cache rows.
   */
  private final Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider;

  /**
   * Converts each cached PoiAvailabilityEntity into a domain PoiAvailability, the per-item step
   * after the list-producing mapper above.
   */
  private final Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider;

  private final Provider<CoralResponseMapper> coralResponseMapperProvider;

  /**
   * The logger is injected here and, through their own factories, into the availability index
   * mappers, so those classes may each hold a logger.
   */
  private final Provider<SWLogger> swLoggerProvider;

  /**
   * Parameter order is mirrored in create(), get() and newInstance. Adding or moving a dependency
   * means changing all four places together.
   */
  public DefaultPointOfInterestRepository_Factory(Provider<CacheDatabase> cacheDatabaseProvider,
      Provider<PointOfInterestApi> poiApiProvider,
      Provider<RestaurantHoursRepository> hoursRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider,
      Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider,
      Provider<CoralResponseMapper> coralResponseMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.poiApiProvider = poiApiProvider;
    this.hoursRepositoryProvider = hoursRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.pointOfInterestEntityMapperProvider = pointOfInterestEntityMapperProvider;
    this.pointOfInterestResponseMapperProvider = pointOfInterestResponseMapperProvider;
    this.availabilityIndexRemoteMapperProvider = availabilityIndexRemoteMapperProvider;
    this.availabilityIndexEntityMapperProvider = availabilityIndexEntityMapperProvider;
    this.parkAvailabilityResponseMapperProvider = parkAvailabilityResponseMapperProvider;
    this.poiAvailabilityEntityMapperProvider = poiAvailabilityEntityMapperProvider;
    this.coralResponseMapperProvider = coralResponseMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public DefaultPointOfInterestRepository get() {
    // Eleven providers are resolved left to right, including hoursRepositoryProvider, which may
    // build another repository. Only the preferences provider is deferred. Example: if the hours
    // provider throws, the mappers after it are never requested and no repository is created.
    return newInstance(cacheDatabaseProvider.get(), poiApiProvider.get(), hoursRepositoryProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), pointOfInterestEntityMapperProvider.get(), pointOfInterestResponseMapperProvider.get(), availabilityIndexRemoteMapperProvider.get(), availabilityIndexEntityMapperProvider.get(), parkAvailabilityResponseMapperProvider.get(), poiAvailabilityEntityMapperProvider.get(), coralResponseMapperProvider.get(), swLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a factory with identical behaviour.
   */
  public static DefaultPointOfInterestRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<PointOfInterestApi> poiApiProvider,
      Provider<RestaurantHoursRepository> hoursRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PointOfInterestEntityMapper> pointOfInterestEntityMapperProvider,
      Provider<PointOfInterestResponseMapper> pointOfInterestResponseMapperProvider,
      Provider<AvailabilityIndexRemoteMapper> availabilityIndexRemoteMapperProvider,
      Provider<AvailabilityIndexEntityMapper> availabilityIndexEntityMapperProvider,
      Provider<Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>> parkAvailabilityResponseMapperProvider,
      Provider<Mapper<PoiAvailabilityEntity, PoiAvailability>> poiAvailabilityEntityMapperProvider,
      Provider<CoralResponseMapper> coralResponseMapperProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new DefaultPointOfInterestRepository_Factory(cacheDatabaseProvider, poiApiProvider, hoursRepositoryProvider, sharedPreferencesProvider, pointOfInterestEntityMapperProvider, pointOfInterestResponseMapperProvider, availabilityIndexRemoteMapperProvider, availabilityIndexEntityMapperProvider, parkAvailabilityResponseMapperProvider, poiAvailabilityEntityMapperProvider, coralResponseMapperProvider, swLoggerProvider);
  }

  /**
   * Builds the repository from resolved values; the caller owns creating the Lazy. The two
   * availability index mappers have different types, so swapping them is a compile error rather
   * than a wiring mistake.
   */
  public static DefaultPointOfInterestRepository newInstance(CacheDatabase cacheDatabase,
      PointOfInterestApi poiApi, RestaurantHoursRepository hoursRepository,
      Lazy<SharedPreferences> sharedPreferences,
      PointOfInterestEntityMapper pointOfInterestEntityMapper,
      PointOfInterestResponseMapper pointOfInterestResponseMapper,
      AvailabilityIndexRemoteMapper availabilityIndexRemoteMapper,
      AvailabilityIndexEntityMapper availabilityIndexEntityMapper,
      Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>> parkAvailabilityResponseMapper,
      Mapper<PoiAvailabilityEntity, PoiAvailability> poiAvailabilityEntityMapper,
      CoralResponseMapper coralResponseMapper, SWLogger swLogger) {
    return new DefaultPointOfInterestRepository(cacheDatabase, poiApi, hoursRepository, sharedPreferences, pointOfInterestEntityMapper, pointOfInterestResponseMapper, availabilityIndexRemoteMapper, availabilityIndexEntityMapper, parkAvailabilityResponseMapper, poiAvailabilityEntityMapper, coralResponseMapper, swLogger);
  }
}
