/*
 * Supplies a Launcher to Dagger from LoginModule.providesLoginLauncher, with the Context read from
 * its provider. create() and the constructor only store the module and provider, and no work
 * happens until get().
 */
package com.belmemex.mobile.login;

import android.content.Context;
import com.belmemex.mobile.launcher.Launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginLauncherFactory implements Factory<Launcher> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvidesLoginLauncherFactory(LoginModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Launcher get() {
    // Each get() reads the provider and calls the module again, and no instance is kept.
    return providesLoginLauncher(module, contextProvider.get());
  }

  public static LoginModule_ProvidesLoginLauncherFactory create(LoginModule module, Provider<Context> contextProvider) {
    return new LoginModule_ProvidesLoginLauncherFactory(module, contextProvider);
  }

  public static Launcher providesLoginLauncher(LoginModule module, Context context) {
    // A null from the module fails here rather than reaching the graph.
    return Preconditions.checkNotNullFromProvides(module.providesLoginLauncher(context));
  }
}
