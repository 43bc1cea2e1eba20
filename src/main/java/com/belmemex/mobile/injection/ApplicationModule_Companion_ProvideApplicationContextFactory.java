/*
 * Adapts ApplicationModule.Companion.provideApplicationContext to a Dagger Factory. It keeps no
 * instance of its own: every get() asks contextProvider again and passes the result to the module
 * method, whose result must not be null.
 */
package com.belmemex.mobile.injection;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideApplicationContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvideApplicationContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // Any caching depends on contextProvider or on the component's scope, not on this factory.
    return provideApplicationContext(contextProvider.get());
  }

  public static ApplicationModule_Companion_ProvideApplicationContextFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvideApplicationContextFactory(contextProvider);
  }

  public static Context provideApplicationContext(Context context) {
    // A null return throws at this point rather than being handed to a dependent.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideApplicationContext(context));
  }
}
