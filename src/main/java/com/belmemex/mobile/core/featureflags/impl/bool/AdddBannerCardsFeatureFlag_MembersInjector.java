/*
 * Fills in the evaluator on an AdddBannerCardsFeatureFlag that already exists by delegating to
 * FeatureFlag_MembersInjector's static setter. Injecting the same flag twice replaces its
 * evaluator with whatever the second provider call returns.
 */
package com.belmemex.mobile.core.featureflags.impl.bool;

import com.belmemex.mobile.core.featureflags.FeatureFlagEvaluator;
import com.belmemex.mobile.core.featureflags.FeatureFlag_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdddBannerCardsFeatureFlag_MembersInjector implements MembersInjector<AdddBannerCardsFeatureFlag> {

    private final Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider;

    public AdddBannerCardsFeatureFlag_MembersInjector(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        this.featureFlagEvaluatorProvider = featureFlagEvaluatorProvider;
    }

    public static MembersInjector<AdddBannerCardsFeatureFlag> create(Provider<FeatureFlagEvaluator> featureFlagEvaluatorProvider) {
        return new AdddBannerCardsFeatureFlag_MembersInjector(featureFlagEvaluatorProvider);
    }

    /**
     * The provider is called once per injection, and this injector keeps no value between calls.
     */
    public void injectMembers(AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
        FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(adddBannerCardsFeatureFlag, this.featureFlagEvaluatorProvider.get());
    }
}
