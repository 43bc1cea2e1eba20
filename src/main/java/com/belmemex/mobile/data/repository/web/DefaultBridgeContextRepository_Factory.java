/*
 * Wires a DefaultBridgeContextRepository for Dagger from seven providers covering use cases,
 * analytics, location and crypto. The constructor and create just keep the providers. get()
 * resolves every one of them and forwards the results to newInstance, the only caller of the
 * repository constructor. Unlike the schedule and session factories, this one defers no dependency
 * through a Lazy.
 */
package com.belmemex.mobile.data.repository.web;

import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.location.GetUserLocationInfo;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no state beyond the providers, so each get() returns a distinct repository.
 */
public final class DefaultBridgeContextRepository_Factory implements Factory<DefaultBridgeContextRepository> {
  private final Provider<RetrieveJwt> retrieveJwtProvider;

  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<GetUniqueUserId> getUniqueUserIdProvider;

  private final Provider<GetActiveUser> getActiveUserProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<GetUserLocationInfo> getUserLocationInfoProvider;

  private final Provider<SecureAuthCrypto> secureAuthCryptoProvider;

  /**
   * Nothing is resolved at this point; a provider that would fail only fails later, when get()
   * runs.
   */
  public DefaultBridgeContextRepository_Factory(Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUserLocationInfo> getUserLocationInfoProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider) {
    this.retrieveJwtProvider = retrieveJwtProvider;
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.getUniqueUserIdProvider = getUniqueUserIdProvider;
    this.getActiveUserProvider = getActiveUserProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.getUserLocationInfoProvider = getUserLocationInfoProvider;
    this.secureAuthCryptoProvider = secureAuthCryptoProvider;
  }

  @Override
  public DefaultBridgeContextRepository get() {
    // All seven providers are called eagerly, in constructor argument order, on every call, so
    // each provider's cost is paid whenever a repository is built. If one throws, the later ones
    // are skipped and no repository is returned.
    return newInstance(retrieveJwtProvider.get(), getSelectedParkIdProvider.get(), getUniqueUserIdProvider.get(), getActiveUserProvider.get(), analyticsSenderProvider.get(), getUserLocationInfoProvider.get(), secureAuthCryptoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static DefaultBridgeContextRepository_Factory create(
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<GetUniqueUserId> getUniqueUserIdProvider,
      Provider<GetActiveUser> getActiveUserProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<GetUserLocationInfo> getUserLocationInfoProvider,
      Provider<SecureAuthCrypto> secureAuthCryptoProvider) {
    return new DefaultBridgeContextRepository_Factory(retrieveJwtProvider, getSelectedParkIdProvider, getUniqueUserIdProvider, getActiveUserProvider, analyticsSenderProvider, getUserLocationInfoProvider, secureAuthCryptoProvider);
  }

  /**
   * Accepts already resolved instances, so the repository can be created without any provider;
   * every argument is passed straight through in the same order.
   */
  public static DefaultBridgeContextRepository newInstance(RetrieveJwt retrieveJwt,
      GetSelectedParkId getSelectedParkId, GetUniqueUserId getUniqueUserId,
      GetActiveUser getActiveUser, AnalyticsSender analyticsSender,
      GetUserLocationInfo getUserLocationInfo, SecureAuthCrypto secureAuthCrypto) {
    return new DefaultBridgeContextRepository(retrieveJwt, getSelectedParkId, getUniqueUserId, getActiveUser, analyticsSender, getUserLocationInfo, secureAuthCrypto);
  }
}
