/*
 * Dagger factory for CategoryListViewModel's key. get() and provide() return KeyModule.provide(),
 * checked to be non-null.
 */
package com.belmemex.mobile.guide.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.lang.String;

public final class CategoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CategoryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class initializes INSTANCE on first access, once.
   */
  private static final class InstanceHolder {
    private static final CategoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
