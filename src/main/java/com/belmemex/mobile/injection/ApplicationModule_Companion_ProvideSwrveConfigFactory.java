/*
 * Builds a SwrveConfig from the Context and SwrveEmbeddedListener that the component provides.
 * Each get() resolves both providers and calls ApplicationModule.Companion.provideSwrveConfig
 * again; this factory stores no config. The static provideSwrveConfig lets callers pass ready
 * instances directly, and it rejects a null result.
 */
package com.belmemex.mobile.injection;

import android.content.Context;
import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideSwrveConfigFactory implements Factory<SwrveConfig> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved only when get() runs, so the listener is created at that point and not when this
   * factory is built.
   */
  private final Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider;

  public ApplicationModule_Companion_ProvideSwrveConfigFactory(Provider<Context> contextProvider, Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider) {
    this.contextProvider = contextProvider;
    this.embeddedMessageListenerProvider = embeddedMessageListenerProvider;
  }

  @Override
  public SwrveConfig get() {
    // The two providers are resolved in order, context first and then the listener.
    return provideSwrveConfig(contextProvider.get(), embeddedMessageListenerProvider.get());
  }

  public static ApplicationModule_Companion_ProvideSwrveConfigFactory create(Provider<Context> contextProvider, Provider<SwrveEmbeddedListener> embeddedMessageListenerProvider) {
    return new ApplicationModule_Companion_ProvideSwrveConfigFactory(contextProvider, embeddedMessageListenerProvider);
  }

  public static SwrveConfig provideSwrveConfig(Context context, SwrveEmbeddedListener embeddedMessageListener) {
    // The module method must return a non-null config, or this call throws.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideSwrveConfig(context, embeddedMessageListener));
  }
}
