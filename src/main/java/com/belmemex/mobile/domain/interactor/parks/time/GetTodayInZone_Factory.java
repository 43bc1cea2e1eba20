/*
 * Supplies GetTodayInZone objects to Dagger; create always returns the single factory held in
 * InstanceHolder, and each get builds a new GetTodayInZone with no dependencies.
 */
package com.belmemex.mobile.domain.interactor.parks.time;

import dagger.internal.Factory;

public final class GetTodayInZone_Factory implements Factory<GetTodayInZone> {
  @Override
  public GetTodayInZone get() {
    return newInstance();
  }

  public static GetTodayInZone_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetTodayInZone newInstance() {
    return new GetTodayInZone();
  }

  private static final class InstanceHolder {
    private static final GetTodayInZone_Factory INSTANCE = new GetTodayInZone_Factory();
  }
}
