/*
 * Creates an AdddBannerCardsFeatureFlag with its no-argument constructor. It then sets the flag's
 * inherited evaluator field through FeatureFlag_MembersInjector, drawing a new evaluator from the
 * provider on every get.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_Factory implements Provider<AdddBannerCardsFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public AdddBannerCardsFeatureFlag_Factory(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static AdddBannerCardsFeatureFlag_Factory create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new AdddBannerCardsFeatureFlag_Factory(featureFlagEvaluatorProvider);
    }

    public static AdddBannerCardsFeatureFlag newInstance() {
        return new AdddBannerCardsFeatureFlag();
    }

    @Override
    public AdddBannerCardsFeatureFlag get() {
        // The flag is built first and injected second, so its constructor runs before the
        // evaluator is assigned. Code in the constructor cannot use the evaluator.
        AdddBannerCardsFeatureFlag newInstance = newInstance();
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(newInstance, this.featureFlagEvaluatorProvider.get());
        return newInstance;
    }
}
