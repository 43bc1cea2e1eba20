/*
 * Supplies manager objects for this push package. The factory keeps providers for the active-user
 * and selected-park use cases, and each get() resolves both and passes them to the manager's
 * constructor through newInstance. create wraps two providers in a factory, while newInstance
 * builds a manager from dependencies that are already resolved.
 */
package com.belmemex.mobile.push;

import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesforceMarketingCloudManager_Factory implements Factory<SalesforceMarketingCloudManager> {
  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  public SalesforceMarketingCloudManager_Factory(Provider<GetActiveUser> getActiveUserProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider) {
    this.getActiveUserProvider = getActiveUserProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
  }

  @Override
  public SalesforceMarketingCloudManager get() {
    // Neither provider is read until get() runs, so the manager's two use cases are resolved
    // lazily and again on each call.
    return newInstance(getActiveUserProvider.get(), getSelectedParkIdProvider.get());
  }

  public static SalesforceMarketingCloudManager_Factory create(
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider) {
    return new SalesforceMarketingCloudManager_Factory(getActiveUserProvider, getSelectedParkIdProvider);
  }

  public static SalesforceMarketingCloudManager newInstance(GetActiveUser getActiveUser,
      GetSelectedParkId getSelectedParkId) {
    return new SalesforceMarketingCloudManager(getActiveUser, getSelectedParkId);
  }
}
