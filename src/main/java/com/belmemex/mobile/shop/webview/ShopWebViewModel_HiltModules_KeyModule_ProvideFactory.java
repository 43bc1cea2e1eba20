/*
 * Supplies a String key, taken from ShopWebViewModel_HiltModules.KeyModule.provide, as a Dagger
 * Factory. Every value passes Dagger's not-null check. The factory itself is one shared instance.
 */
package com.belmemex.mobile.shop.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class ShopWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShopWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShopWebViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only when create first reads INSTANCE, so the single factory is
   * built lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final ShopWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShopWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
