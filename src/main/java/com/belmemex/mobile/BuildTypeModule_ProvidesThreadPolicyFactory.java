/*
 * Stateless Dagger factory for the StrictMode thread policy. One lazily created instance serves
 * every caller, and each get() asks the module anew, so the result follows BuildConfig.DEBUG.
 */
package com.belmemex.mobile;

import android.os.StrictMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuildTypeModule_ProvidesThreadPolicyFactory implements Factory<StrictMode.ThreadPolicy> {
  @Override
  public StrictMode.ThreadPolicy get() {
    return providesThreadPolicy();
  }

  public static BuildTypeModule_ProvidesThreadPolicyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrictMode.ThreadPolicy providesThreadPolicy() {
    // A null result from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesThreadPolicy());
  }

  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesThreadPolicyFactory INSTANCE = new BuildTypeModule_ProvidesThreadPolicyFactory();
  }
}
