/*
 * Produces ScheduleItemEntityMapper objects. The logger provider is stored untouched and queried
 * only inside get(), which builds a new mapper through newInstance on each call.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleItemEntityMapper_Factory implements Factory<ScheduleItemEntityMapper> {
  private final Provider<SWLogger> swLoggerProvider;

  public ScheduleItemEntityMapper_Factory(Provider<SWLogger> swLoggerProvider) {
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ScheduleItemEntityMapper get() {
    return newInstance(swLoggerProvider.get());
  }

  public static ScheduleItemEntityMapper_Factory create(Provider<SWLogger> swLoggerProvider) {
    return new ScheduleItemEntityMapper_Factory(swLoggerProvider);
  }

  /**
   * Direct constructor call for callers holding a logger.
   */
  public static ScheduleItemEntityMapper newInstance(SWLogger swLogger) {
    return new ScheduleItemEntityMapper(swLogger);
  }
}
