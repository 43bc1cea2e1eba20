/*
 * Creates MyVisitViewModel instances from five providers: BaseUrlPrefs, GetSelectedParkCitySlug,
 * GetBridgeContext, GetQualtricsSurveyUrl and SWLogger. get() pulls one value from each provider
 * in that order and passes them to newInstance, which calls the constructor in the same order.
 * Every get() call builds a new view model.
 */
package com.belmemex.mobile.my_visit;

import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyVisitViewModel_Factory implements Factory<MyVisitViewModel> {
  private final Provider<BaseUrlPrefs> baseUrlPrefsProvider;

  private final Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider;

  private final Provider<GetBridgeContext> getBridgeContextProvider;

  private final Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public MyVisitViewModel_Factory(Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.baseUrlPrefsProvider = baseUrlPrefsProvider;
    this.getSelectedParkCitySlugProvider = getSelectedParkCitySlugProvider;
    this.getBridgeContextProvider = getBridgeContextProvider;
    this.getQualtricsSurveyUrlProvider = getQualtricsSurveyUrlProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  /**
   * A provider that throws stops the remaining get() calls, and nothing is constructed.
   */
  @Override
  public MyVisitViewModel get() {
    return newInstance(baseUrlPrefsProvider.get(), getSelectedParkCitySlugProvider.get(), getBridgeContextProvider.get(), getQualtricsSurveyUrlProvider.get(), swLoggerProvider.get());
  }

  /**
   * Returns the concrete factory type; it is equivalent to calling the constructor directly.
   */
  public static MyVisitViewModel_Factory create(Provider<BaseUrlPrefs> baseUrlPrefsProvider,
      Provider<GetSelectedParkCitySlug> getSelectedParkCitySlugProvider,
      Provider<GetBridgeContext> getBridgeContextProvider,
      Provider<GetQualtricsSurveyUrl> getQualtricsSurveyUrlProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new MyVisitViewModel_Factory(baseUrlPrefsProvider, getSelectedParkCitySlugProvider, getBridgeContextProvider, getQualtricsSurveyUrlProvider, swLoggerProvider);
  }

  /**
   * Lets a caller build the view model from instances it already holds. The parameter order must
   * match the MyVisitViewModel constructor, and no argument is null-checked here.
   */
  public static MyVisitViewModel newInstance(BaseUrlPrefs baseUrlPrefs,
      GetSelectedParkCitySlug getSelectedParkCitySlug, GetBridgeContext getBridgeContext,
      GetQualtricsSurveyUrl getQualtricsSurveyUrl, SWLogger swLogger) {
    return new MyVisitViewModel(baseUrlPrefs, getSelectedParkCitySlug, getBridgeContext, getQualtricsSurveyUrl, swLogger);
  }
}
