/*
 * Supplies ShopWebViewModel instances to Dagger. It keeps one provider per constructor dependency:
 * GetSelectedParkId, RetrieveJwt, RetrieveStoredCookie, PerformLogout, RefreshCart,
 * GetBridgeContext, WebUrlBuilder and the logger. Each get call resolves all eight and hands them
 * to newInstance, which calls the view-model constructor. Because the providers are read only
 * inside get, the factory can be built before any of those objects exist.
 */
package com.belmemex.mobile.shop.webview;

import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.session.PerformLogout;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopWebViewModel_Factory implements Factory<ShopWebViewModel> {
  private final Provider<GetSelectedParkId> getSelectedParkIdProvider;

  private final Provider<RetrieveJwt> retrieveJwtProvider;

  private final Provider<RetrieveStoredCookie> retrieveStoredCookieProvider;

  private final Provider<PerformLogout> performLogoutProvider;

  private final Provider<RefreshCart> refreshCartProvider;

  private final Provider<GetBridgeContext> getBridgeContextProvider;

  private final Provider<WebUrlBuilder> webUrlBuilderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public ShopWebViewModel_Factory(Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<RetrieveStoredCookie> retrieveStoredCookieProvider,
      Provider<PerformLogout> performLogoutProvider, Provider<RefreshCart> refreshCartProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider, Provider<SWLogger> swLoggerProvider) {
    this.getSelectedParkIdProvider = getSelectedParkIdProvider;
    this.retrieveJwtProvider = retrieveJwtProvider;
    this.retrieveStoredCookieProvider = retrieveStoredCookieProvider;
    this.performLogoutProvider = performLogoutProvider;
    this.refreshCartProvider = refreshCartProvider;
    this.getBridgeContextProvider = getBridgeContextProvider;
    this.webUrlBuilderProvider = webUrlBuilderProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  @Override
  public ShopWebViewModel get() {
    // Arguments are passed in the constructor's order. Each get builds a new view model, and this
    // factory keeps no cache, so any reuse of view models has to happen in whatever calls this
    // factory.
    return newInstance(getSelectedParkIdProvider.get(), retrieveJwtProvider.get(), retrieveStoredCookieProvider.get(), performLogoutProvider.get(), refreshCartProvider.get(), getBridgeContextProvider.get(), webUrlBuilderProvider.get(), swLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers in a factory without resolving any of them.
   */
  public static ShopWebViewModel_Factory create(
      Provider<GetSelectedParkId> getSelectedParkIdProvider,
      Provider<RetrieveJwt> retrieveJwtProvider,
      Provider<RetrieveStoredCookie> retrieveStoredCookieProvider,
      Provider<PerformLogout> performLogoutProvider, Provider<RefreshCart> refreshCartProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<WebUrlBuilder> webUrlBuilderProvider, Provider<SWLogger> swLoggerProvider) {
    return new ShopWebViewModel_Factory(getSelectedParkIdProvider, retrieveJwtProvider, retrieveStoredCookieProvider, performLogoutProvider, refreshCartProvider, getBridgeContextProvider, webUrlBuilderProvider, swLoggerProvider);
  }

  /**
   * The one place where the view-model constructor is called. get uses it, and callers that
   * already hold resolved dependencies can use it too. Changing the constructor's parameters means
   * changing this signature and the call in get.
   */
  public static ShopWebViewModel newInstance(GetSelectedParkId getSelectedParkId,
      RetrieveJwt retrieveJwt, RetrieveStoredCookie retrieveStoredCookie,
      PerformLogout performLogout, RefreshCart refreshCart, GetBridgeContext getBridgeContext,
      WebUrlBuilder webUrlBuilder, SWLogger swLogger) {
    return new ShopWebViewModel(getSelectedParkId, retrieveJwt, retrieveStoredCookie, performLogout, refreshCart, getBridgeContext, webUrlBuilder, swLogger);
  }
}
