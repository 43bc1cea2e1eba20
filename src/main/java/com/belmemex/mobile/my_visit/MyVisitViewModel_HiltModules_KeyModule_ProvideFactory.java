/*
 * Gives Dagger the MyVisitViewModel key string from KeyModule.provide(), through a single instance
 * that create() returns every time.
 */
package com.belmemex.mobile.my_visit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class MyVisitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyVisitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module returns null.
    return Preconditions.checkNotNullFromProvides(MyVisitViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which gives lazy setup without locking.
     */
    private static final MyVisitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyVisitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
