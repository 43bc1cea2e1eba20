/*
 * Hands the MainViewModel key string to Dagger through one lazily created factory instance.
 */
package com.belmemex.mobile.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class ViewModelKeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewModelKeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // ViewModelKeyModule is a Kotlin object, so its provider is reached through INSTANCE; a null
    // result throws.
    return Preconditions.checkNotNullFromProvides(ViewModelKeyModule.INSTANCE.provide());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeyModule_ProvideFactory INSTANCE = new ViewModelKeyModule_ProvideFactory();
  }
}
