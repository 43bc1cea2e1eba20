/*
 * Produces ScheduleItemRemoteMapper objects. get() fetches an SWLogger from the provider each time
 * it runs and wraps it in a new mapper.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleItemRemoteMapper_Factory implements Factory<ScheduleItemRemoteMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public ScheduleItemRemoteMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ScheduleItemRemoteMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static ScheduleItemRemoteMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new ScheduleItemRemoteMapper_Factory(swLoggerProvider);
  }

  /**
   * Static counterpart of get() that skips the provider.
   */
  public static ScheduleItemRemoteMapper newInstance(SWLogger swLogger) {
    return new ScheduleItemRemoteMapper(swLogger);
  }
}
