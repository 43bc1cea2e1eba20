/*
 * Fills the application object's dependency fields from ten providers. The constructor or create
 * only stores the providers. injectMembers later calls get on each one in a fixed order and writes
 * every result through the matching static inject method. Those static methods can also be called
 * on their own to set a single field, and each one overwrites whatever the field held.
 * injectMembers must run before the application reads any of these fields, since nothing else here
 * assigns them.
 */
package com.belmemex.mobile;

import android.os.StrictMode;

import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.push.SalesforceMarketingCloudManager;
import com.belmemex.mobile.wrappers.analytics.AnalyticsDataAggregator;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.swrve.sdk.config.SwrveConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

/**
 * Writes the injected fields of BelmeMexDiscoveryGuideApp. The fields are assigned directly, so
 * they must stay non-private and in package com.belmemex.mobile, or these assignments stop
 * compiling.
 */
public final class BelmeMexDiscoveryGuideApp_MembersInjector implements MembersInjector<BelmeMexDiscoveryGuideApp> {
  /**
   * There is one provider per field; no value is obtained until injectMembers runs, so holding the
   * provider creates nothing.
   */
  private final Provider<StrictMode.ThreadPolicy> threadPolicyProvider;

  private final Provider<StrictMode.VmPolicy> vmPolicyProvider;

  private final Provider<Timber.Tree> treeProvider;

  private final Provider<SwrveConfig> swrveConfigProvider;

  private final Provider<OptimizelyManager> optimizelyManagerProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider;

  /**
   * Stores the providers as given, with no null check; a null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public BelmeMexDiscoveryGuideApp_MembersInjector(Provider<StrictMode.ThreadPolicy> threadPolicyProvider,
      Provider<StrictMode.VmPolicy> vmPolicyProvider, Provider<Timber.Tree> treeProvider,
      Provider<SwrveConfig> swrveConfigProvider, Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider) {
    this.threadPolicyProvider = threadPolicyProvider;
    this.vmPolicyProvider = vmPolicyProvider;
    this.treeProvider = treeProvider;
    this.swrveConfigProvider = swrveConfigProvider;
    this.optimizelyManagerProvider = optimizelyManagerProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.analyticsDataAggregatorProvider = analyticsDataAggregatorProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.salesforceMarketingCloudManagerProvider = salesforceMarketingCloudManagerProvider;
  }

  /**
   * Equivalent to the constructor. Each parameter has its own Provider type, so arguments passed
   * out of order fail to compile instead of landing in the wrong field.
   */
  public static MembersInjector<BelmeMexDiscoveryGuideApp> create(
      Provider<StrictMode.ThreadPolicy> threadPolicyProvider, Provider<StrictMode.VmPolicy> vmPolicyProvider,
      Provider<Timber.Tree> treeProvider, Provider<SwrveConfig> swrveConfigProvider,
      Provider<OptimizelyManager> optimizelyManagerProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<AnalyticsDataAggregator> analyticsDataAggregatorProvider,
      Provider<SWLogger> swLoggerProvider, Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider) {
    return new BelmeMexDiscoveryGuideApp_MembersInjector(threadPolicyProvider, vmPolicyProvider, treeProvider, swrveConfigProvider, optimizelyManagerProvider, analyticsSenderProvider, analyticsDataAggregatorProvider, swLoggerProvider, getUniqueUserIdProvider, salesforceMarketingCloudManagerProvider);
  }

  @Override
  public void injectMembers(BelmeMexDiscoveryGuideApp instance) {
    // Providers are queried in declaration order, starting with the two StrictMode policies. If a
    // get call throws, the earlier fields are already written and the rest keep their previous
    // values. For example, a failure at analyticsSender leaves it and the four fields after it
    // unset, while the first five are assigned.
    injectThreadPolicy(instance, threadPolicyProvider.get());
    injectVmPolicy(instance, vmPolicyProvider.get());
    injectTree(instance, treeProvider.get());
    injectSwrveConfig(instance, swrveConfigProvider.get());
    injectOptimizelyManager(instance, optimizelyManagerProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectAnalyticsDataAggregator(instance, analyticsDataAggregatorProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
    injectGetUniqueUserId(instance, getUniqueUserIdProvider.get());
    injectSalesforceMarketingCloudManager(instance, salesforceMarketingCloudManagerProvider.get());
  }

  /**
   * Plain field write with no null check, so a null policy is stored as is; the same holds for
   * every inject method below.
   */
  public static void injectThreadPolicy(BelmeMexDiscoveryGuideApp instance,
      StrictMode.ThreadPolicy threadPolicy) {
    instance.threadPolicy = threadPolicy;
  }

  public static void injectVmPolicy(BelmeMexDiscoveryGuideApp instance, StrictMode.VmPolicy vmPolicy) {
    instance.vmPolicy = vmPolicy;
  }

  /**
   * Stores the tree only; nothing here plants it into Timber.
   */
  public static void injectTree(BelmeMexDiscoveryGuideApp instance, Timber.Tree tree) {
    instance.tree = tree;
  }

  public static void injectSwrveConfig(BelmeMexDiscoveryGuideApp instance,
      SwrveConfig swrveConfig) {
    instance.swrveConfig = swrveConfig;
  }

  public static void injectOptimizelyManager(BelmeMexDiscoveryGuideApp instance,
      OptimizelyManager optimizelyManager) {
    instance.optimizelyManager = optimizelyManager;
  }

  public static void injectAnalyticsSender(BelmeMexDiscoveryGuideApp instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectAnalyticsDataAggregator(BelmeMexDiscoveryGuideApp instance,
      AnalyticsDataAggregator analyticsDataAggregator) {
    instance.analyticsDataAggregator = analyticsDataAggregator;
  }

  public static void injectSwLogger(BelmeMexDiscoveryGuideApp instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }

  public static void injectGetUniqueUserId(BelmeMexDiscoveryGuideApp instance,
      GetUniqueUserId getUniqueUserId) {
    instance.getUniqueUserId = getUniqueUserId;
  }

  /**
   * Last field written by injectMembers, so it is set only if all nine earlier provider calls
   * returned.
   */
  public static void injectSalesforceMarketingCloudManager(BelmeMexDiscoveryGuideApp instance,
      SalesforceMarketingCloudManager salesforceMarketingCloudManager) {
    instance.salesforceMarketingCloudManager = salesforceMarketingCloudManager;
  }
}
