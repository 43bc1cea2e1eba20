/*
 * Supplies FeatureFlagRepository through the FeatureFlagsModule singleton's no-argument method.
 * With no inputs to hold, create returns one shared factory kept in InstanceHolder. Each get calls
 * the module method again, so whether that yields a new repository depends on the module.
 */
package com.belmemex.mobile.wrappers.flags.di;

import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory implements Factory<FeatureFlagRepository> {
  @Override
  public FeatureFlagRepository get() {
    return providesFeatureFlagRepository$flags_branelinProductionRelease();
  }

  public static FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagRepository providesFeatureFlagRepository$flags_branelinProductionRelease(
      ) {
    // A null returned by the module is turned into a NullPointerException here rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(FeatureFlagsModule.INSTANCE.providesFeatureFlagRepository$flags_branelinProductionRelease());
  }

  private static final class InstanceHolder {
    private static final FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory INSTANCE = new FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory();
  }
}
