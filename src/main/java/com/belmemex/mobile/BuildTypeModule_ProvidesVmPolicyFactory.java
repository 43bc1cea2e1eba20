/*
 * Stateless factory for the StrictMode VM policy, shared through a lazily created holder instance.
 * Each get() calls the module again and rejects a null result.
 */
package com.belmemex.mobile;

import android.os.StrictMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildTypeModule_ProvidesVmPolicyFactory implements Factory<StrictMode.VmPolicy> {
  @Override
  public StrictMode.VmPolicy get() {
    return providesVmPolicy();
  }

  /**
   * Returns the same factory instance on every call, so callers need not keep their own.
   */
  public static BuildTypeModule_ProvidesVmPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictMode.VmPolicy providesVmPolicy() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesVmPolicy());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesVmPolicyFactory INSTANCE = new BuildTypeModule_ProvidesVmPolicyFactory();
  }
}
