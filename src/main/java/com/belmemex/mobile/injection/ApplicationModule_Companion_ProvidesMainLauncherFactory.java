/*
 * Wraps ApplicationModule.Companion.providesMainLauncher as a Dagger Factory for Launcher. Each
 * get() takes a fresh Context from contextProvider and calls the module method, which must not
 * return null; the static method is also callable with a Context already in hand.
 */
package com.belmemex.mobile.injection;

import android.content.Context;
import com.belmemex.mobile.launcher.Launcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvidesMainLauncherFactory implements Factory<Launcher> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvidesMainLauncherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Launcher get() {
    // Nothing is cached here, so repeated calls may yield separate Launcher objects unless the
    // binding is scoped.
    return providesMainLauncher(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvidesMainLauncherFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvidesMainLauncherFactory(contextProvider);
  }

  public static Launcher providesMainLauncher(Context context) {
    // Throws when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.providesMainLauncher(context));
  }
}
