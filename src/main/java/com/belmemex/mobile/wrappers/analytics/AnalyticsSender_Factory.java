/*
 * Supplies AnalyticsSender objects: get pulls a GetUniqueUserId and an SWLogger from their
 * providers and forwards them to newInstance, which calls the constructor. create only stores the
 * two providers, so nothing is resolved until get is called.
 */
package com.belmemex.mobile.wrappers.analytics;

import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsSender_Factory implements Factory<AnalyticsSender> {
  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public AnalyticsSender_Factory(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public AnalyticsSender get() {
    return newInstance(getUniqueUserIdProvider.get(), swLoggerProvider.get());
  }

  public static AnalyticsSender_Factory create(Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new AnalyticsSender_Factory(getUniqueUserIdProvider, swLoggerProvider);
  }

  /**
   * This static entry point bypasses the providers, and its arguments go straight to the
   * constructor in the same order.
   */
  public static AnalyticsSender newInstance(GetUniqueUserId getUniqueUserId, SWLogger swLogger) {
    return new AnalyticsSender(getUniqueUserId, swLogger);
  }
}
