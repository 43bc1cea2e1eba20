/*
 * Supplies the BuyViewModel key string to Dagger through one shared, stateless factory. create
 * returns the single instance kept in a holder class that the JVM builds on first use. get and
 * provide both return KeyModule's string after a null check.
 */
package com.belmemex.mobile.shop.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class BuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
