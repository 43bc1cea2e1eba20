package com.belmemex.mobile.core.featureflags;

import com.optimizely.ab.d.a.b_2;
import com.belmemex.mobile.analytics.AnalyticsSender;
import com.belmemex.mobile.domain.usecase.optimizely.OptimizelyUserId;
import com.belmemex.mobile.domain.usecase.user.GetActiveUser;

import h.a.a;

/**
 * Builds a FeatureFlagEvaluator from four suppliers. This class keeps no instance, so each get()
 * constructs a new evaluator; whether its dependencies are shared depends on the suppliers.
 */
public final class FeatureFlagEvaluator_Factory implements a<FeatureFlagEvaluator> {

    private final h.a.a<b_2> optimizelyClientProvider;

    private final h.a.a<AnalyticsSender> analyticsSenderProvider;

    private final h.a.a<OptimizelyUserId> optimizelyUserIdProvider;

    private final h.a.a<GetActiveUser> getActiveUserProvider;

    public FeatureFlagEvaluator_Factory(h.a.a<b_2> optimizelyClientProvider, h.a.a<AnalyticsSender> analyticsSenderProvider, h.a.a<OptimizelyUserId> optimizelyUserIdProvider, h.a.a<GetActiveUser> getActiveUserProvider) {
        this.optimizelyClientProvider = optimizelyClientProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.optimizelyUserIdProvider = optimizelyUserIdProvider;
        this.getActiveUserProvider = getActiveUserProvider;
    }

    public static FeatureFlagEvaluator_Factory create(h.a.a<b_2> optimizelyClientProvider, h.a.a<AnalyticsSender> analyticsSenderProvider, h.a.a<OptimizelyUserId> optimizelyUserIdProvider, h.a.a<GetActiveUser> getActiveUserProvider) {
        return new FeatureFlagEvaluator_Factory(optimizelyClientProvider, analyticsSenderProvider, optimizelyUserIdProvider, getActiveUserProvider);
    }

    /**
     * Lets callers that already hold the four dependencies build an evaluator directly; the
     * argument order must match the FeatureFlagEvaluator constructor.
     */
    public static FeatureFlagEvaluator newInstance(b_2 optimizelyClient, AnalyticsSender analyticsSender, OptimizelyUserId optimizelyUserId, GetActiveUser getActiveUser) {
        return new FeatureFlagEvaluator(optimizelyClient, analyticsSender, optimizelyUserId, getActiveUser);
    }

    @Override
    public FeatureFlagEvaluator get() {
        // Suppliers are read in constructor order, from the client to the active user.
        return newInstance(this.optimizelyClientProvider.get(), this.analyticsSenderProvider.get(), this.optimizelyUserIdProvider.get(), this.getActiveUserProvider.get());
    }
}
