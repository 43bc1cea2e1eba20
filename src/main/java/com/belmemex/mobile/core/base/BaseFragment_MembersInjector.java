/*
 * Dagger members injector for BaseFragment, generic over the binding type so one implementation
 * serves fragments with any ViewBinding. injectMembers asks each of its four providers for an
 * instance at injection time and writes it through the static setter methods. The four fields are
 * lateinit in BaseFragment, so injection has to finish before onResume calls
 * interactionHandler.handleViewVisit or before displayError and handleError reach swLogger.
 * Reading one earlier throws UninitializedPropertyAccessException.
 */
package com.belmemex.mobile.core.base;

import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the four BaseFragment fields; subclass injectors call the static inject methods before
 * setting their own fields.
 */
public final class BaseFragment_MembersInjector<VB extends androidx.viewbinding.ViewBinding> implements MembersInjector<BaseFragment<VB>> {
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<SWLogger> swLoggerProvider;

  private final Provider<InteractionHandler> interactionHandlerProvider;

  private final Provider<RefreshJwt> refreshJwtProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.swLoggerProvider = swLoggerProvider;
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.refreshJwtProvider = refreshJwtProvider;
  }

  public static <VB extends androidx.viewbinding.ViewBinding> MembersInjector<BaseFragment<VB>> create(
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<SWLogger> swLoggerProvider,
      Provider<InteractionHandler> interactionHandlerProvider,
      Provider<RefreshJwt> refreshJwtProvider) {
    // Only builds the injector; no provider is called until injectMembers runs.
    return new BaseFragment_MembersInjector<VB>(analyticsSenderProvider, swLoggerProvider, interactionHandlerProvider, refreshJwtProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VB> instance) {
    // Each get runs on every injection, so a provider without a scope hands each fragment its own
    // instance.
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
    injectInteractionHandler(instance, interactionHandlerProvider.get());
    injectRefreshJwt(instance, refreshJwtProvider.get());
  }

  public static <VB extends androidx.viewbinding.ViewBinding> void injectAnalyticsSender(
      BaseFragment<VB> instance, AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static <VB extends androidx.viewbinding.ViewBinding> void injectSwLogger(
      BaseFragment<VB> instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }

  public static <VB extends androidx.viewbinding.ViewBinding> void injectInteractionHandler(
      BaseFragment<VB> instance, InteractionHandler interactionHandler) {
    // Fills the field that onResume reads on every visit and registerInteraction reads on each
    // call.
    instance.interactionHandler = interactionHandler;
  }

  public static <VB extends androidx.viewbinding.ViewBinding> void injectRefreshJwt(
      BaseFragment<VB> instance, RefreshJwt refreshJwt) {
    instance.refreshJwt = refreshJwt;
  }
}
