/*
 * Dagger factory that builds the Optimizely manager from the context provider on each get(). The
 * @Singleton caching of the result is applied by the component that wraps this factory, not here.
 */
package com.belmemex.mobile;

import android.content.Context;
import com.optimizely.ab.android.sdk.OptimizelyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BuildTypeModule_ProvidesOptimizelyFactory implements Factory<OptimizelyManager> {
  private final Provider<Context> contextProvider;

  public BuildTypeModule_ProvidesOptimizelyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizelyManager get() {
    return providesOptimizely(contextProvider.get());
  }

  public static BuildTypeModule_ProvidesOptimizelyFactory create(Provider<Context> contextProvider) {
    return new BuildTypeModule_ProvidesOptimizelyFactory(contextProvider);
  }

  public static OptimizelyManager providesOptimizely(Context context) {
    // Delegates to the Kotlin object's INSTANCE and throws if the provide method returns null,
    // since @Provides results must be non-null.
    return Preconditions.checkNotNullFromProvides(BuildTypeModule.INSTANCE.providesOptimizely(context));
  }
}
