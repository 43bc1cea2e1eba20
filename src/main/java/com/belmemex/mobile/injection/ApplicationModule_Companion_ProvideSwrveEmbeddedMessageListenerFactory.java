/*
 * Supplies the SwrveEmbeddedListener that ApplicationModule builds from a PromotionsRepository and
 * a Mapper from SwrveEmbeddedMessage to PromotionalMessage. The component hands this factory a
 * provider for each input. get() resolves both providers and passes them to the module method, and
 * a null result is rejected. create() and the constructor do the same thing; the static
 * provideSwrveEmbeddedMessageListener skips the providers for callers that already hold the
 * instances.
 */
package com.belmemex.mobile.injection;

import com.belmemex.mobile.domain.common.Mapper;
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage;
import com.belmemex.mobile.domain.repository.PromotionsRepository;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;
import com.swrve.sdk.messaging.SwrveEmbeddedMessage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory implements Factory<SwrveEmbeddedListener> {
  /**
   * Kept as a provider so that the repository is resolved only when a listener is requested.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * Converts each SwrveEmbeddedMessage to a PromotionalMessage, as its type parameters state.
   */
  private final Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider;

  public ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory(Provider<PromotionsRepository> promotionsRepositoryProvider, Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.promotionalMessageMapperProvider = promotionalMessageMapperProvider;
  }

  @Override
  public SwrveEmbeddedListener get() {
    // No instance is kept, so each call yields whatever the module method returns for the current
    // repository and mapper.
    return provideSwrveEmbeddedMessageListener(promotionsRepositoryProvider.get(), promotionalMessageMapperProvider.get());
  }

  /**
   * Returns a new factory on each call; it does not share one the way the key factories do.
   */
  public static ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory create(Provider<PromotionsRepository> promotionsRepositoryProvider, Provider<Mapper<SwrveEmbeddedMessage, PromotionalMessage>> promotionalMessageMapperProvider) {
    return new ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory(promotionsRepositoryProvider, promotionalMessageMapperProvider);
  }

  public static SwrveEmbeddedListener provideSwrveEmbeddedMessageListener(PromotionsRepository promotionsRepository, Mapper<SwrveEmbeddedMessage, PromotionalMessage> promotionalMessageMapper) {
    // A null from the module method throws here, so dependents never receive a null listener.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideSwrveEmbeddedMessageListener(promotionsRepository, promotionalMessageMapper));
  }
}
