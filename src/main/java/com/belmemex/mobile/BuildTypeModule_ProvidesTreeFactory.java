/*
 * Stateless factory for the Timber tree. Each get() returns a new tree object from the module,
 * because the provide method is unscoped.
 */
package com.belmemex.mobile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import timber.log.Timber;

public final class BuildTypeModule_ProvidesTreeFactory implements Factory<Timber.Tree> {
  @Override
  public Timber.Tree get() {
    return providesTree();
  }

  public static BuildTypeModule_ProvidesTreeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Timber.Tree providesTree() {
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesTree());
  }

  /**
   * The holder class defers creating the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final BuildTypeModule_ProvidesTreeFactory INSTANCE = new BuildTypeModule_ProvidesTreeFactory();
  }
}
