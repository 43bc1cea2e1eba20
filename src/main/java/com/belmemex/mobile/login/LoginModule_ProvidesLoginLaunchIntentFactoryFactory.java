/*
 * Supplies a LaunchIntentFactory to Dagger by calling LoginModule.providesLoginLaunchIntentFactory
 * with a Context taken from a provider. get() and the static providesLoginLaunchIntentFactory
 * share one path, so the graph and direct callers get the same null check.
 */
package com.belmemex.mobile.login;

import android.content.Context;
import com.belmemex.mobile.launcher.LaunchIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginLaunchIntentFactoryFactory implements Factory<LaunchIntentFactory> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginLaunchIntentFactoryFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LaunchIntentFactory get() {
    // The Context is fetched on each call and nothing is cached, so each get() asks the module
    // anew.
    return providesLoginLaunchIntentFactory(module, contextProvider.get());
  }

  public static LoginModule_ProvidesLoginLaunchIntentFactoryFactory create(LoginModule module, Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginLaunchIntentFactoryFactory(module, contextProvider);
  }

  public static LaunchIntentFactory providesLoginLaunchIntentFactory(LoginModule module, Context context) {
    // Throws instead of letting a null from the module into the graph.
    return Preconditions.checkNotNullFromProvides(module.providesLoginLaunchIntentFactory(context));
  }
}
