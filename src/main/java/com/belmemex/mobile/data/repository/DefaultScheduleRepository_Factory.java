/*
 * Wires a DefaultScheduleRepository for Dagger from seven dependency providers. The constructor
 * and create only store the providers, and nothing is resolved until get(). get() pulls each
 * dependency and hands them to newInstance, the one place that calls the repository constructor.
 * SharedPreferences is the only dependency passed on as a Lazy, so it is fetched on first use
 * rather than when the repository is built.
 */
package com.belmemex.mobile.data.repository;

import android.content.SharedPreferences;

import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper;
import com.belmemex.mobile.remote.v2.ScheduleApi;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so every get() produces a separate repository; whether
 * dependencies are shared depends on how each provider scopes its values.
 */
public final class DefaultScheduleRepository_Factory implements Factory<DefaultScheduleRepository> {
  private final Provider<CacheDatabase> cacheDatabaseProvider;

  private final Provider<ScheduleApi> scheduleApiProvider;

  /**
   * Kept as a Provider rather than a value because get() wraps it in a fresh Lazy on each call.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider;

  private final Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<TelemetryService> telemetryServiceProvider;

  public DefaultScheduleRepository_Factory(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<ScheduleApi> scheduleApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider,
      Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider, Provider<TelemetryService> telemetryServiceProvider) {
    this.cacheDatabaseProvider = cacheDatabaseProvider;
    this.scheduleApiProvider = scheduleApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.scheduleItemRemoteMapperProvider = scheduleItemRemoteMapperProvider;
    this.scheduleItemEntityMapperProvider = scheduleItemEntityMapperProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.telemetryServiceProvider = telemetryServiceProvider;
  }

  @Override
  public DefaultScheduleRepository get() {
    // Providers are called left to right in the constructor's argument order; if one throws, the
    // rest are not called and no repository is built. DoubleCheck.lazy wraps the preferences
    // provider without calling it and caches the first value it returns, so one repository sees a
    // single SharedPreferences instance however often it reads it.
    return newInstance(cacheDatabaseProvider.get(), scheduleApiProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), scheduleItemRemoteMapperProvider.get(), scheduleItemEntityMapperProvider.get(), swLoggerProvider.get(), telemetryServiceProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor, taking the providers in the same order.
   */
  public static DefaultScheduleRepository_Factory create(
      Provider<CacheDatabase> cacheDatabaseProvider, Provider<ScheduleApi> scheduleApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScheduleItemRemoteMapper> scheduleItemRemoteMapperProvider,
      Provider<ScheduleItemEntityMapper> scheduleItemEntityMapperProvider,
      Provider<SWLogger> swLoggerProvider, Provider<TelemetryService> telemetryServiceProvider) {
    return new DefaultScheduleRepository_Factory(cacheDatabaseProvider, scheduleApiProvider, sharedPreferencesProvider, scheduleItemRemoteMapperProvider, scheduleItemEntityMapperProvider, swLoggerProvider, telemetryServiceProvider);
  }

  /**
   * Builds the repository from already resolved values without any providers; only the preferences
   * still arrive deferred, as a Lazy.
   */
  public static DefaultScheduleRepository newInstance(CacheDatabase cacheDatabase,
      ScheduleApi scheduleApi, Lazy<SharedPreferences> sharedPreferences,
      ScheduleItemRemoteMapper scheduleItemRemoteMapper,
      ScheduleItemEntityMapper scheduleItemEntityMapper, SWLogger swLogger,
      TelemetryService telemetryService) {
    return new DefaultScheduleRepository(cacheDatabase, scheduleApi, sharedPreferences, scheduleItemRemoteMapper, scheduleItemEntityMapper, swLogger, telemetryService);
  }
}
