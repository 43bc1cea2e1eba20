package com.belmemex.mobile.wrappers.flags;

import dagger.internal.Factory;

/**
 * Produces a new FeatureFlagRepository on each get call through its no-argument constructor, while
 * create always returns one shared factory.
 */
public final class FeatureFlagRepository_Factory implements Factory<FeatureFlagRepository> {
  @Override
  public FeatureFlagRepository get() {
    return newInstance();
  }

  public static FeatureFlagRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagRepository newInstance() {
    return new FeatureFlagRepository();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it.
   */
  private static final class InstanceHolder {
    private static final FeatureFlagRepository_Factory INSTANCE = new FeatureFlagRepository_Factory();
  }
}
