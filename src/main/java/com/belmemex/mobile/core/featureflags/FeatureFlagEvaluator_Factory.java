/*
 * Builds a FeatureFlagEvaluator from four dependencies, each drawn from its own Provider. create
 * wraps the providers in a factory, and get pulls a fresh value from every provider on each call.
 * It hands those values to newInstance, which calls the constructor in the fixed order: client,
 * analytics sender, user id, active user. No instance is cached here, so whether callers share one
 * evaluator depends on the providers and scoping around this factory.
 */
package com.belmemex.mobile.core.featureflags;

import com.optimizely.ab.android.sdk.OptimizelyClient;
import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.usecase.optimizely.OptimizelyUserId;
import com.belmemex.mobile.domain.usecase.user.GetActiveUser;

import javax.inject.Provider;

public final class FeatureFlagEvaluator_Factory implements Provider<FeatureFlagEvaluator> {

    private final Provider<OptimizelyClient> optimizelyClientProvider;

    private final Provider<AnalyticsSender> analyticsSenderProvider;

    private final Provider<OptimizelyUserId> optimizelyUserIdProvider;

    private final Provider<GetActiveUser> getActiveUserProvider;

    public FeatureFlagEvaluator_Factory(Provider<OptimizelyClient> optimizelyClientProvider, Provider<AnalyticsSender> analyticsSenderProvider, Provider<OptimizelyUserId> optimizelyUserIdProvider, Provider<GetActiveUser> getActiveUserProvider) {
        this.optimizelyClientProvider = optimizelyClientProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.optimizelyUserIdProvider = optimizelyUserIdProvider;
        this.getActiveUserProvider = getActiveUserProvider;
    }

    public static FeatureFlagEvaluator_Factory create(Provider<OptimizelyClient> optimizelyClientProvider, Provider<AnalyticsSender> analyticsSenderProvider, Provider<OptimizelyUserId> optimizelyUserIdProvider, Provider<GetActiveUser> getActiveUserProvider) {
        return new FeatureFlagEvaluator_Factory(optimizelyClientProvider, analyticsSenderProvider, optimizelyUserIdProvider, getActiveUserProvider);
    }

    /**
     * Callers can use this directly when the four dependencies are already resolved. The argument
     * order must match the FeatureFlagEvaluator constructor.
     */
    public static FeatureFlagEvaluator newInstance(OptimizelyClient optimizelyClient, AnalyticsSender analyticsSender, OptimizelyUserId optimizelyUserId, GetActiveUser getActiveUser) {
        return new FeatureFlagEvaluator(optimizelyClient, analyticsSender, optimizelyUserId, getActiveUser);
    }

    @Override
    public FeatureFlagEvaluator get() {
        // Each get call asks all four providers again, in the order the fields are declared.
        return newInstance(this.optimizelyClientProvider.get(), this.analyticsSenderProvider.get(), this.optimizelyUserIdProvider.get(), this.getActiveUserProvider.get());
    }
}
