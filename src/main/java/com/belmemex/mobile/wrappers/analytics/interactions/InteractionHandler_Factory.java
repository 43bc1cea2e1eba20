/*
 * Produces InteractionHandler instances that get an application context, a lazily resolved
 * SharedPreferences and a logger. The context and logger are fetched from their providers on each
 * get call. The preferences provider is instead wrapped by DoubleCheck.lazy, so it is consulted
 * only when the handler first reads its Lazy, and that result is cached for the handler.
 */
package com.belmemex.mobile.wrappers.analytics.interactions;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractionHandler_Factory implements Factory<InteractionHandler> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public InteractionHandler_Factory(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SWLogger> swLoggerProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public InteractionHandler get() {
    // A fresh Lazy wrapper is built on each get call, so two handlers never share one cached
    // preferences lookup.
    return newInstance(appContextProvider.get(), DoubleCheck.lazy(sharedPreferencesProvider), swLoggerProvider.get());
  }

  public static InteractionHandler_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<SWLogger> swLoggerProvider) {
    return new InteractionHandler_Factory(appContextProvider, sharedPreferencesProvider, swLoggerProvider);
  }

  public static InteractionHandler newInstance(Context appContext,
      Lazy<SharedPreferences> sharedPreferences, SWLogger swLogger) {
    return new InteractionHandler(appContext, sharedPreferences, swLogger);
  }
}
