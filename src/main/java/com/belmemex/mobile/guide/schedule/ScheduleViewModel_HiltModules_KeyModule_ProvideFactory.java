/*
 * Serves the ScheduleViewModel key string to Dagger. A single shared instance is created lazily
 * through the holder class, and every get() re-runs the module method with a null check.
 */
package com.belmemex.mobile.guide.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class ScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(ScheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialized the first time create() touches InstanceHolder.
     */
    private static final ScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
