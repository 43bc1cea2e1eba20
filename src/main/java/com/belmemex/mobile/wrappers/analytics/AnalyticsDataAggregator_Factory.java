/*
 * Builds AnalyticsDataAggregator instances from a context, a GetParkForLocation interactor and a
 * logger, each drawn from its own Provider. create only stores the providers, so nothing is
 * resolved until get runs. get resolves all three providers on every call and passes the results
 * to newInstance. newInstance can also be called directly when the dependencies are already in
 * hand.
 */
package com.belmemex.mobile.wrappers.analytics;

import android.content.Context;

import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDataAggregator_Factory implements Factory<AnalyticsDataAggregator> {
  private final Provider<Context> contextProvider;

  private final Provider<GetParkForLocation> getParkForLocationProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AnalyticsDataAggregator_Factory(Provider<Context> contextProvider,
      Provider<GetParkForLocation> getParkForLocationProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.contextProvider = contextProvider;
    this.getParkForLocationProvider = getParkForLocationProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AnalyticsDataAggregator get() {
    // The providers are queried in constructor-argument order, and each call makes a new
    // aggregator.
    return newInstance(contextProvider.get(), getParkForLocationProvider.get(), swLoggerProvider.get());
  }

  public static AnalyticsDataAggregator_Factory create(Provider<Context> contextProvider,
      Provider<GetParkForLocation> getParkForLocationProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AnalyticsDataAggregator_Factory(contextProvider, getParkForLocationProvider, swLoggerProvider);
  }

  public static AnalyticsDataAggregator newInstance(Context context,
      GetParkForLocation getParkForLocation, SWLogger swLogger) {
    return new AnalyticsDataAggregator(context, getParkForLocation, swLogger);
  }
}
