/*
 * Supplies ScheduleMapper objects, which need no dependencies. create() returns one shared
 * factory, but get() still builds a new mapper on each call.
 */
package com.belmemex.mobile.data.mapper.v2.schedule;

import dagger.internal.Factory;

public final class ScheduleMapper_Factory implements Factory<ScheduleMapper> {
  @Override
  public ScheduleMapper get() {
    return newInstance();
  }

  public static ScheduleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleMapper newInstance() {
    return new ScheduleMapper();
  }

  /**
   * The holder class is initialised, and INSTANCE built, only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ScheduleMapper_Factory INSTANCE = new ScheduleMapper_Factory();
  }
}
