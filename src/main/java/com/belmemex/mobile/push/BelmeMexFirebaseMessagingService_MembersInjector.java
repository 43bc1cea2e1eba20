/*
 * Holds one provider. On injectMembers it reads a value from that provider and writes it into the
 * service's field. The static helper does the write on its own, so a caller that already holds a
 * resolved manager can skip the provider.
 */
package com.belmemex.mobile.push;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BelmeMexFirebaseMessagingService's injected field after the service object already exists.
 */
public final class BelmeMexFirebaseMessagingService_MembersInjector implements MembersInjector<BelmeMexFirebaseMessagingService> {
  private final Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider;

  public BelmeMexFirebaseMessagingService_MembersInjector(
      Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider) {
    this.salesforceMarketingCloudManagerProvider = salesforceMarketingCloudManagerProvider;
  }

  public static MembersInjector<BelmeMexFirebaseMessagingService> create(
      Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider) {
    return new BelmeMexFirebaseMessagingService_MembersInjector(salesforceMarketingCloudManagerProvider);
  }

  @Override
  public void injectMembers(BelmeMexFirebaseMessagingService instance) {
    // The provider is read again on each call. Injecting the same service twice replaces the field
    // with whatever the provider returns the second time.
    injectSalesforceMarketingCloudManager(instance, salesforceMarketingCloudManagerProvider.get());
  }

  public static void injectSalesforceMarketingCloudManager(
      BelmeMexFirebaseMessagingService instance,
      SalesforceMarketingCloudManager salesforceMarketingCloudManager) {
    // This direct assignment needs the field to be visible from this package, and no null check is
    // made before writing it.
    instance.salesforceMarketingCloudManager = salesforceMarketingCloudManager;
  }
}
