/*
 * Builds the app's dependency graph for Hilt. Builder creates the root singleton component. From
 * it come child components for retained activities, activities, fragments, views, view models and
 * services, and each child holds references to its parents. Objects are made in one of two ways:
 * private methods that run a constructor or module factory on every call, or numbered
 * SwitchingProvider instances whose switch picks the construction by id. A provider wrapped in
 * DoubleCheck builds once and then returns the cached instance. The singleton's initialize() must
 * finish before any provider is used, because the DelegateFactory placeholders it creates break
 * the construction cycle between the cache database and the repositories.
 */
package com.belmemex.mobile;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.optimizely.ab.android.sdk.OptimizelyManager;
import com.belmemex.maps.MapViewModel;
import com.belmemex.maps.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.maps.ParkMapFragment;
import com.belmemex.maps.poi.PoiCalloutView;
import com.belmemex.maps.poi.PoiCalloutView_MembersInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailFragment;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.auth.AccountAuthenticator;
import com.belmemex.mobile.auth.AuthenticationManager;
import com.belmemex.mobile.auth.AuthenticatorModule;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAccountManagerFactory;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideAeadFactory;
import com.belmemex.mobile.auth.AuthenticatorModule_ProvideKeysetHandleFactory;
import com.belmemex.mobile.auth.AuthenticatorService;
import com.belmemex.mobile.auth.AuthenticatorService_MembersInjector;
import com.belmemex.mobile.cache.room.CacheDatabase;
import com.belmemex.mobile.cache.room.DatabaseModule;
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesCacheDatabaseFactory;
import com.belmemex.mobile.cache.room.DatabaseModule_ProvidesSessionDatabaseFactory;
import com.belmemex.mobile.cache.room.SessionDatabase;
import com.belmemex.mobile.common.debugmenu.BaseUrlPrefs;
import com.belmemex.mobile.core.base.BaseActivity_MembersInjector;
import com.belmemex.mobile.core.base.BaseFragment_MembersInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment_MembersInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursUiModelMapper;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView_MembersInjector;
import com.belmemex.mobile.core.util.DeepLinkMatcher;
import com.belmemex.mobile.core.util.WebUrlBuilder;
import com.belmemex.mobile.crypto.SecureAuthCrypto;
import com.belmemex.mobile.crypto.di.CryptoModule;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideAndroidKeyStoreFactory;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyGenParameterSpecFactory;
import com.belmemex.mobile.crypto.di.CryptoModule_ProvideKeyPairGeneratorFactory;
import com.belmemex.mobile.data.injection.DataModule;
import com.belmemex.mobile.data.injection.DataModule_ProvidesClearCacheDbCallbackFactory;
import com.belmemex.mobile.data.injection.DataModule_ProvidesSharedPreferencesFactory;
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper;
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper;
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper;
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper;
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper;
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper;
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper;
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper;
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper;
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper;
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper;
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper;
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper;
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper;
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper;
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper;
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper;
import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper;
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailEntityMapper;
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailResponseMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper;
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexRemoteMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper;
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper;
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepositoryV2;
import com.belmemex.mobile.data.repository.DefaultBrandsRepositoryV2;
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository;
import com.belmemex.mobile.data.repository.DefaultEcommRepository;
import com.belmemex.mobile.data.repository.DefaultEventsRepository;
import com.belmemex.mobile.data.repository.DefaultParkRepository;
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository;
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository;
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository;
import com.belmemex.mobile.data.repository.DefaultScheduleRepository;
import com.belmemex.mobile.data.repository.DefaultSessionRepository;
import com.belmemex.mobile.data.repository.DefaultUrlRepository;
import com.belmemex.mobile.data.repository.analytics.DefaultSwrveIdentityRepository;
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository;
import com.belmemex.mobile.data.repository.web.DefaultBridgeContextRepository;
import com.belmemex.mobile.data.utils.CoralResponseMapper;
import com.belmemex.mobile.debugmenu.DebugMenuActivity;
import com.belmemex.mobile.debugmenu.DebugMenuActivity_MembersInjector;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.debugmenu.usecase.GetAppBaseUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetMapBoxUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetOtterUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebUrlsUseCase;
import com.belmemex.mobile.debugmenu.usecase.GetWebViewUrlsUseCase;
import com.belmemex.mobile.domain.interactor.analytics.GetUniqueUserId;
import com.belmemex.mobile.domain.interactor.analytics.SwrveIdentifyUser;
import com.belmemex.mobile.domain.interactor.ecomm.GetAnnualPasses;
import com.belmemex.mobile.domain.interactor.ecomm.GetParkCatalog;
import com.belmemex.mobile.domain.interactor.ecomm.RefreshCart;
import com.belmemex.mobile.domain.interactor.ecomm.StreamCartItemCount;
import com.belmemex.mobile.domain.interactor.loadscreen.IsLoggedInWithPasses;
import com.belmemex.mobile.domain.interactor.maps.GetAllPoi;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredEvents;
import com.belmemex.mobile.domain.interactor.maps.GetFilteredPois;
import com.belmemex.mobile.domain.interactor.maps.GetPoiDetails;
import com.belmemex.mobile.domain.interactor.maps.directions.GetDirectionsToPoint;
import com.belmemex.mobile.domain.interactor.maps.poi.GetAvailabilityForAllPois;
import com.belmemex.mobile.domain.interactor.maps.poi.GetPoiAvailability;
import com.belmemex.mobile.domain.interactor.onboarding.CheckOnboardingComplete;
import com.belmemex.mobile.domain.interactor.onboarding.SetOnboardingComplete;
import com.belmemex.mobile.domain.interactor.parks.GetAllParks;
import com.belmemex.mobile.domain.interactor.parks.GetBrandDetails;
import com.belmemex.mobile.domain.interactor.parks.GetNativeSalesChannelForCurrentPark;
import com.belmemex.mobile.domain.interactor.parks.GetParkDetails;
import com.belmemex.mobile.domain.interactor.parks.GetParkForLocation;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkCitySlug;
import com.belmemex.mobile.domain.interactor.parks.GetSelectedParkId;
import com.belmemex.mobile.domain.interactor.parks.GetUsersParkId;
import com.belmemex.mobile.domain.interactor.parks.GetV2ParkDetails;
import com.belmemex.mobile.domain.interactor.parks.SaveSelectedDate;
import com.belmemex.mobile.domain.interactor.parks.SubmitParkSelection;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventAddOns;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningInNextThirtyDays;
import com.belmemex.mobile.domain.interactor.parks.events.GetEventsHappeningToday;
import com.belmemex.mobile.domain.interactor.parks.events.GetFeaturedEvents;
import com.belmemex.mobile.domain.interactor.parks.events.GetParkEvents;
import com.belmemex.mobile.domain.interactor.parks.time.GetCurrentDateInZone;
import com.belmemex.mobile.domain.interactor.parks.time.GetParkDate;
import com.belmemex.mobile.domain.interactor.parks.time.GetTodayInZone;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionClicked;
import com.belmemex.mobile.domain.interactor.promotions.RecordPromotionSeen;
import com.belmemex.mobile.domain.interactor.promotions.RefreshPromotionalMessages;
import com.belmemex.mobile.domain.interactor.promotions.StreamPromotionalMessages;
import com.belmemex.mobile.domain.interactor.schedule.GetParkScheduleForSelectedDate;
import com.belmemex.mobile.domain.interactor.session.DetermineLoggedInState;
import com.belmemex.mobile.domain.interactor.session.GetActiveUser;
import com.belmemex.mobile.domain.interactor.session.PerformLogout;
import com.belmemex.mobile.domain.interactor.session.PerformSignIn;
import com.belmemex.mobile.domain.interactor.session.RefreshJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveJwt;
import com.belmemex.mobile.domain.interactor.session.RetrieveStoredCookie;
import com.belmemex.mobile.domain.interactor.url.GetMFOUrl;
import com.belmemex.mobile.domain.interactor.web.GetBridgeContext;
import com.belmemex.mobile.domain.interactor.web.GetQualtricsSurveyUrl;
import com.belmemex.mobile.guide.GuideFragment;
import com.belmemex.mobile.guide.GuideFragment_MembersInjector;
import com.belmemex.mobile.guide.GuideViewModel;
import com.belmemex.mobile.guide.GuideViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.event.EventDetailFragment;
import com.belmemex.mobile.guide.event.EventDetailViewModel;
import com.belmemex.mobile.guide.event.EventDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.list.CategoryListFragment;
import com.belmemex.mobile.guide.list.CategoryListFragment_MembersInjector;
import com.belmemex.mobile.guide.list.CategoryListViewModel;
import com.belmemex.mobile.guide.list.CategoryListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.guide.schedule.ScheduleFragment;
import com.belmemex.mobile.guide.schedule.ScheduleFragment_MembersInjector;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideApplicationContextFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideDatadogLoggerFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideSwrveConfigFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory;
import com.belmemex.mobile.injection.ApplicationModule_Companion_ProvidesMainLauncherFactory;
import com.belmemex.mobile.injection.ViewModelKeyModule_ProvideFactory;
import com.belmemex.mobile.launcher.LaunchIntentFactory;
import com.belmemex.mobile.launcher.Launcher;
import com.belmemex.mobile.location.DefaultUserLocationRepository;
import com.belmemex.mobile.location.GetUserLocationInfo;
import com.belmemex.mobile.login.LoginActivity;
import com.belmemex.mobile.login.LoginActivity_MembersInjector;
import com.belmemex.mobile.login.LoginModule;
import com.belmemex.mobile.login.LoginModule_ProvidesLoginLaunchIntentFactoryFactory;
import com.belmemex.mobile.login.LoginModule_ProvidesLoginLauncherFactory;
import com.belmemex.mobile.login.LoginViewModel;
import com.belmemex.mobile.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.my_visit.MyVisitFragment;
import com.belmemex.mobile.my_visit.MyVisitFragment_MembersInjector;
import com.belmemex.mobile.my_visit.MyVisitViewModel;
import com.belmemex.mobile.my_visit.MyVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.onboarding.OnboardingViewModel;
import com.belmemex.mobile.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.onboarding.notifications.NotificationsRequestFragment;
import com.belmemex.mobile.onboarding.sign_in.SignInRequestFragment;
import com.belmemex.mobile.push.SalesforceMarketingCloudManager;
import com.belmemex.mobile.push.BelmeMexFirebaseMessagingService;
import com.belmemex.mobile.push.BelmeMexFirebaseMessagingService_MembersInjector;
import com.belmemex.mobile.remote.DirectionsApi;
import com.belmemex.mobile.remote.EcommApi;
import com.belmemex.mobile.remote.EventsApi;
import com.belmemex.mobile.remote.HiltWrapper_NetworkSettings;
import com.belmemex.mobile.remote.NetworkModule;
import com.belmemex.mobile.remote.NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvideSalesChannelInterceptorFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesAvailabilityApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesBrandsApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesDirectionsApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesEcommApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesEventsApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesMapboxRetrofitFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesMoshiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesOkHttpClientFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesPOIApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesParkApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesRetrofitFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesScheduleApiFactory;
import com.belmemex.mobile.remote.NetworkModule_ProvidesSignInApiFactory;
import com.belmemex.mobile.remote.NetworkSettings;
import com.belmemex.mobile.remote.NetworkSettings_ProvidesLoggingLevelFactory;
import com.belmemex.mobile.remote.ParkApi;
import com.belmemex.mobile.remote.PointOfInterestApi;
import com.belmemex.mobile.remote.SessionApi;
import com.belmemex.mobile.remote.interceptors.AppVersionInterceptor;
import com.belmemex.mobile.remote.interceptors.AuthorizationInterceptor;
import com.belmemex.mobile.remote.interceptors.LocationHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.QAHeadersInterceptor;
import com.belmemex.mobile.remote.interceptors.SalesChannelInterceptor;
import com.belmemex.mobile.remote.mapper.CoralErrorMapper;
import com.belmemex.mobile.remote.v2.AvailabilityApi;
import com.belmemex.mobile.remote.v2.BrandsApi;
import com.belmemex.mobile.remote.v2.ScheduleApi;
import com.belmemex.mobile.shop.webview.BuyFragment;
import com.belmemex.mobile.shop.webview.BuyFragment_MembersInjector;
import com.belmemex.mobile.shop.webview.BuyViewModel;
import com.belmemex.mobile.shop.webview.BuyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity_MembersInjector;
import com.belmemex.mobile.shop.webview.ShopWebViewModel;
import com.belmemex.mobile.shop.webview.ShopWebViewModel_HiltModules_KeyModule_ProvideFactory;
import com.belmemex.mobile.wrappers.analytics.AnalyticsDataAggregator;
import com.belmemex.mobile.wrappers.analytics.AnalyticsSender;
import com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler;
import com.belmemex.mobile.wrappers.flags.FeatureFlagEvaluator;
import com.belmemex.mobile.wrappers.flags.FeatureFlagPrefs;
import com.belmemex.mobile.wrappers.flags.FeatureFlagRepository;
import com.belmemex.mobile.wrappers.flags.FeatureFlag_MembersInjector;
import com.belmemex.mobile.wrappers.flags.di.FeatureFlagsModule;
import com.belmemex.mobile.wrappers.flags.di.FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory;
import com.belmemex.mobile.wrappers.flags.di.FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory;
import com.belmemex.mobile.wrappers.flags.di.HiltWrapper_FeatureFlagsModule;
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventAddOnsFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.EventsSponsorshipCarouselFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileBuyTabFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileFoodOrderingFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.MobileFoodOrderingFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.RestaurantHoursFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.RestaurantHoursFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.impl.bool.TelemetryFeatureFlag;
import com.belmemex.mobile.wrappers.flags.impl.bool.TelemetryFeatureFlag_Factory;
import com.belmemex.mobile.wrappers.flags.usecase.GetAllFeatureFlags;
import com.belmemex.mobile.wrappers.flags.usecase.PopulateFeatureFlagsRepository;
import com.belmemex.mobile.wrappers.reporting.DatadogSWLogger;
import com.belmemex.mobile.wrappers.reporting.DatadogTelemetryService;
import com.belmemex.mobile.wrappers.reporting.SWLogger;
import com.belmemex.mobile.wrappers.reporting.TelemetryService;
import com.squareup.moshi.Moshi;
import com.swrve.sdk.config.SwrveConfig;
import com.swrve.sdk.messaging.SwrveEmbeddedListener;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.security.KeyPairGenerator;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only builder() creates anything, so the outer class is just a holder for the nested builders and
 * component implementations.
 */
public final class DaggerBelmeMexDiscoveryGuideApp_HiltComponents_SingletonC {
  private DaggerBelmeMexDiscoveryGuideApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. Two builds therefore give two independent graphs, each
   * with its own scoped instances: its own session repository, database and OkHttpClient.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required module. Every Context in this graph comes from
     * ApplicationContextModule_ProvideContextFactory.provideContext applied to this instance, so
     * build() refuses to run without it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional module, and the only one besides the context module whose instance the graph keeps.
     * loginLauncher() and loginLaunchIntentFactory() pass it to their factory methods.
     */
    private LoginModule loginModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * fails here rather than later in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder authenticatorModule(AuthenticatorModule authenticatorModule) {
      // Even though the module is discarded, the null check still runs, so passing null throws
      // NullPointerException. The same holds for each deprecated setter below.
      Preconditions.checkNotNull(authenticatorModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder cryptoModule(CryptoModule cryptoModule) {
      Preconditions.checkNotNull(cryptoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkSettings(NetworkSettings networkSettings) {
      Preconditions.checkNotNull(networkSettings);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_BuildTypeModule(
        HiltWrapper_BuildTypeModule hiltWrapper_BuildTypeModule) {
      Preconditions.checkNotNull(hiltWrapper_BuildTypeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder buildTypeModule(BuildTypeModule buildTypeModule) {
      Preconditions.checkNotNull(buildTypeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FeatureFlagsModule(
        HiltWrapper_FeatureFlagsModule hiltWrapper_FeatureFlagsModule) {
      Preconditions.checkNotNull(hiltWrapper_FeatureFlagsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder featureFlagsModule(FeatureFlagsModule featureFlagsModule) {
      Preconditions.checkNotNull(featureFlagsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_NetworkSettings(HiltWrapper_NetworkSettings hiltWrapper_NetworkSettings) {
      Preconditions.checkNotNull(hiltWrapper_NetworkSettings);
      return this;
    }

    /**
     * This setter stores its module, unlike the discarded ones above. Calling it twice keeps only
     * the second instance.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    /**
     * Produces the root component. No object in the graph is built here, only the provider wiring.
     */
    public BelmeMexDiscoveryGuideApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A LoginModule supplied by the caller takes precedence. Otherwise a default instance is
      // made here, so SingletonCImpl always receives a non-null loginModule.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // The constructor calls SingletonCImpl.initialize(), which only creates providers and
      // placeholders. Repositories, databases and clients are built later, when get() is first
      // called on their providers.
      return new SingletonCImpl(applicationContextModule, loginModule);
    }
  }

  /**
   * Builder for the retained-activity component. It needs no seed object, only the singleton
   * parent it was created from.
   */
  private static final class ActivityRetainedCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC build() {
      // Each build() returns a new ActivityRetainedCImpl with its own lifecycle provider, so
      // retained state is per built component, not shared across calls.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for one activity component. It carries the singleton and retained parents and waits
   * for the Activity seed.
   */
  private static final class ActivityCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected here. build() separately rejects a builder on which this
      // setter was never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when the seed is missing, before any
      // ActivityCImpl exists.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Fragment components receive all three parents. Their injection can then mix singleton objects
   * with activity-level helpers such as ActivityCImpl.refreshJwt().
   */
  private static final class FragmentCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC build() {
      // A missing Fragment seed fails here with IllegalStateException. The fragment object itself
      // is not kept by FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views created inside a fragment, handed out by
   * FragmentCImpl.viewWithFragmentComponentBuilder(). It needs all four parents plus the View.
   */
  private static final class ViewWithFragmentCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for views attached to an activity without a fragment. ViewCImpl is where
   * PoiCalloutView and RestaurantHoursView get their fields.
   */
  private static final class ViewCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View-model components hang off the retained-activity component rather than an activity, so
   * they hold no ActivityCImpl. This lets a view model outlive activity recreation.
   */
  private static final class ViewModelCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Hilt supplies the SavedStateHandle for the view model being created. Null is rejected
     * immediately.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC build() {
      // Both seeds are mandatory and are checked in the order written. A missing one throws
      // IllegalStateException naming its class, so a builder without a SavedStateHandle fails
      // before the lifecycle is even looked at.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services get a component with only the singleton parent, so service injection can use
   * singleton-scoped objects and nothing tied to an activity.
   */
  private static final class ServiceCBuilder implements BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC build() {
      // The Service seed is checked but not kept by ServiceCImpl. Injection reads only singleton
      // providers.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Keeps its parents but declares no injection methods, so nothing in this graph injects through
   * it. Its builder exists so fragment views can still request a component.
   */
  private static final class ViewWithFragmentCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View component for activity-level views. Each instance builds fresh feature-flag objects per
   * injection and reads shared objects from the singleton.
   */
  private static final class ViewCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Builds a new flag object on every call and then sets its evaluator. Each injected view
     * therefore holds its own flag instance, though all flags read the same scoped
     * FeatureFlagRepository through their evaluators.
     */
    private AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag() {
      return injectAdddBannerCardsFeatureFlag(AdddBannerCardsFeatureFlag_Factory.newInstance());
    }

    private RestaurantHoursFeatureFlag restaurantHoursFeatureFlag() {
      return injectRestaurantHoursFeatureFlag(RestaurantHoursFeatureFlag_Factory.newInstance());
    }

    /**
     * Public entry point called on behalf of the view. It forwards to the private method that sets
     * each injected field.
     */
    @Override
    public void injectPoiCalloutView(PoiCalloutView poiCalloutView) {
      injectPoiCalloutView2(poiCalloutView);
    }

    @Override
    public void injectRestaurantHoursView(RestaurantHoursView restaurantHoursView) {
      injectRestaurantHoursView2(restaurantHoursView);
    }

    private AdddBannerCardsFeatureFlag injectAdddBannerCardsFeatureFlag(
        AdddBannerCardsFeatureFlag instance) {
      // The flag class is made with a no-argument factory. The evaluator reaches it only through
      // this member injection, not through its constructor, so both steps are needed before the
      // flag is used.
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * Sets one field: a freshly built banner-cards flag. Nothing else on PoiCalloutView is
     * injected by this component.
     */
    private PoiCalloutView injectPoiCalloutView2(PoiCalloutView instance) {
      PoiCalloutView_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    private RestaurantHoursFeatureFlag injectRestaurantHoursFeatureFlag(
        RestaurantHoursFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * Fields are set in the order mapper, flag, logger. The mapper is a new
     * RestaurantHoursUiModelMapper per view, while the logger comes from the scoped
     * bindSWLoggerProvider, so every view shares one logger.
     */
    private RestaurantHoursView injectRestaurantHoursView2(RestaurantHoursView instance) {
      RestaurantHoursView_MembersInjector.injectUiModelMapper(instance, new RestaurantHoursUiModelMapper());
      RestaurantHoursView_MembersInjector.injectRestaurantHoursFeatureFlag(instance, restaurantHoursFeatureFlag());
      RestaurantHoursView_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      return instance;
    }
  }

  /**
   * Fragment component. It has one private method per fragment type, and every method sets the
   * fragment's fields from singleton providers and activity-level helpers.
   */
  private static final class FragmentCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Public entry point for ParkMapFragment. The private method with the same name plus 2 does
     * the actual field assignment.
     */
    @Override
    public void injectParkMapFragment(ParkMapFragment parkMapFragment) {
      injectParkMapFragment2(parkMapFragment);
    }

    @Override
    public void injectPointOfInterestDetailFragment(
        PointOfInterestDetailFragment pointOfInterestDetailFragment) {
      injectPointOfInterestDetailFragment2(pointOfInterestDetailFragment);
    }

    @Override
    public void injectParkSelectionFragment(ParkSelectionFragment parkSelectionFragment) {
      injectParkSelectionFragment2(parkSelectionFragment);
    }

    @Override
    public void injectGuideFragment(GuideFragment guideFragment) {
      injectGuideFragment2(guideFragment);
    }

    @Override
    public void injectEventDetailFragment(EventDetailFragment eventDetailFragment) {
      injectEventDetailFragment2(eventDetailFragment);
    }

    @Override
    public void injectCategoryListFragment(CategoryListFragment categoryListFragment) {
      injectCategoryListFragment2(categoryListFragment);
    }

    @Override
    public void injectScheduleFragment(ScheduleFragment scheduleFragment) {
      injectScheduleFragment2(scheduleFragment);
    }

    @Override
    public void injectMyVisitFragment(MyVisitFragment myVisitFragment) {
      injectMyVisitFragment2(myVisitFragment);
    }

    @Override
    public void injectNotificationsRequestFragment(
        NotificationsRequestFragment notificationsRequestFragment) {
      injectNotificationsRequestFragment2(notificationsRequestFragment);
    }

    @Override
    public void injectSignInRequestFragment(SignInRequestFragment signInRequestFragment) {
      injectSignInRequestFragment2(signInRequestFragment);
    }

    @Override
    public void injectBuyFragment(BuyFragment buyFragment) {
      injectBuyFragment2(buyFragment);
    }

    /**
     * Fragments reuse the activity's view-model factory. A fragment and its hosting activity
     * therefore resolve Hilt view models against the same key set and the same map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder bound to this fragment component, so each view inside the
      // fragment gets its own ViewWithFragmentCImpl.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Builds a new banner flag per call. GuideFragment and CategoryListFragment each receive a
     * distinct flag object.
     */
    private AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag() {
      return injectAdddBannerCardsFeatureFlag(AdddBannerCardsFeatureFlag_Factory.newInstance());
    }

    /**
     * Builds a new WebUrlBuilder around a new BaseUrlPrefs. That BaseUrlPrefs receives
     * SharedPreferences as a DoubleCheck.lazy wrapper, which fetches the preferences on its first
     * get().
     */
    private WebUrlBuilder webUrlBuilder() {
      return new WebUrlBuilder(singletonCImpl.baseUrlPrefs());
    }

    /**
     * These are the four BaseFragment fields. The analytics sender, logger and interaction handler
     * are singletons from scoped providers. refreshJwt() is a new use case per fragment around the
     * one session repository.
     */
    private ParkMapFragment injectParkMapFragment2(ParkMapFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    private PointOfInterestDetailFragment injectPointOfInterestDetailFragment2(
        PointOfInterestDetailFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    /**
     * ParkSelectionFragment receives only the logger here. None of the other BaseFragment fields
     * are set for it by this component.
     */
    private ParkSelectionFragment injectParkSelectionFragment2(ParkSelectionFragment instance) {
      ParkSelectionFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      return instance;
    }

    private AdddBannerCardsFeatureFlag injectAdddBannerCardsFeatureFlag(
        AdddBannerCardsFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * The BaseFragment fields come first, then the banner-cards flag specific to GuideFragment.
     * The order lets the subclass field be set after the shared ones.
     */
    private GuideFragment injectGuideFragment2(GuideFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      GuideFragment_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    /**
     * Receives only the four shared BaseFragment fields; it has no fragment-specific injector
     * calls.
     */
    private EventDetailFragment injectEventDetailFragment2(EventDetailFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    /**
     * Same pattern as GuideFragment: the shared fields, then a newly built banner-cards flag.
     */
    private CategoryListFragment injectCategoryListFragment2(CategoryListFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      CategoryListFragment_MembersInjector.injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlag());
      return instance;
    }

    /**
     * Beyond the shared fields, ScheduleFragment gets a new WebUrlBuilder and the scoped telemetry
     * service. The telemetry service is the same instance used by the OkHttp interceptors and
     * ScheduleViewModel.
     */
    private ScheduleFragment injectScheduleFragment2(ScheduleFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      ScheduleFragment_MembersInjector.injectWebUrlBuilder(instance, webUrlBuilder());
      ScheduleFragment_MembersInjector.injectTelemetryService(instance, singletonCImpl.bindTelemetryServiceProvider.get());
      return instance;
    }

    /**
     * moshi() goes through NetworkModule again on each call, and BaseUrlPrefs is newly
     * constructed. So these two fields are obtained separately from the ones held by repositories.
     */
    private MyVisitFragment injectMyVisitFragment2(MyVisitFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      MyVisitFragment_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      MyVisitFragment_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    /**
     * Receives the shared BaseFragment fields only.
     */
    private NotificationsRequestFragment injectNotificationsRequestFragment2(
        NotificationsRequestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    /**
     * Receives the shared BaseFragment fields only.
     */
    private SignInRequestFragment injectSignInRequestFragment2(SignInRequestFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      return instance;
    }

    /**
     * Same extra fields as MyVisitFragment, a Moshi from moshi() and a new BaseUrlPrefs, on top of
     * the shared BaseFragment ones.
     */
    private BuyFragment injectBuyFragment2(BuyFragment instance) {
      BaseFragment_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseFragment_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseFragment_MembersInjector.injectInteractionHandler(instance, singletonCImpl.interactionHandlerProvider.get());
      BaseFragment_MembersInjector.injectRefreshJwt(instance, activityCImpl.refreshJwt());
      BuyFragment_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      BuyFragment_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }
  }

  /**
   * One instance is built per view model that Hilt creates. Its providers are unscoped, so each
   * get() builds a new view model together with new use cases and mappers. Repositories and
   * clients still come from the singleton.
   */
  private static final class ViewModelCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;




    /**
     * Assigned in initialize() from the constructor. They are null only while the constructor
     * runs, so nothing may read them before initialize() returns.
     */
    private Provider<BuyViewModel> buyViewModelProvider;

    private Provider<CategoryListViewModel> categoryListViewModelProvider;

    private Provider<DebugMenuViewModel> debugMenuViewModelProvider;

    private Provider<DiscoveryGuideViewModel> discoveryGuideViewModelProvider;

    private Provider<EventDetailViewModel> eventDetailViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;


    private Provider<MyVisitViewModel> myVisitViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ParkSelectionViewModel> parkSelectionViewModelProvider;

    private Provider<PointOfInterestDetailViewModel> pointOfInterestDetailViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<ShopWebViewModel> shopWebViewModelProvider;


    /**
     * The seeds are passed to initialize(), but the providers created there are built from the
     * component references alone.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Use cases here are unscoped. Each call makes a new wrapper around the scoped session
     * repository, so two view models never share a use-case object even when they share its
     * repository.
     */
    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    /**
     * Combines the singleton-level GetActiveUser, itself a new object, with the scoped ecomm
     * repository.
     */
    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(singletonCImpl.getActiveUser(), singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    /**
     * Builds two fresh use cases and combines them. Both end up reading the single
     * DefaultSessionRepository, and GetAnnualPasses also reads the single DefaultEcommRepository.
     */
    private IsLoggedInWithPasses isLoggedInWithPasses() {
      return new IsLoggedInWithPasses(determineLoggedInState(), getAnnualPasses());
    }

    /**
     * Wraps a new DefaultSwrveIdentityRepository on each call. That repository reads
     * SharedPreferences through its own Lazy.
     */
    private SwrveIdentifyUser swrveIdentifyUser() {
      return new SwrveIdentifyUser(singletonCImpl.defaultSwrveIdentityRepository());
    }

    /**
     * Sign-in needs the session repository plus two composed use cases. Building it therefore
     * builds an IsLoggedInWithPasses chain and a Swrve identity repository each time.
     */
    private PerformSignIn performSignIn() {
      return new PerformSignIn(singletonCImpl.defaultSessionRepositoryProvider.get(), isLoggedInWithPasses(), swrveIdentifyUser());
    }

    /**
     * Logout reuses the same session repository and a freshly built IsLoggedInWithPasses.
     */
    private PerformLogout performLogout() {
      return new PerformLogout(singletonCImpl.defaultSessionRepositoryProvider.get(), isLoggedInWithPasses());
    }

    /**
     * Takes a Moshi from moshi() and the scoped logger. LoginViewModel is its only consumer in
     * this class.
     */
    private CoralErrorMapper coralErrorMapper() {
      return new CoralErrorMapper(singletonCImpl.moshi(), singletonCImpl.bindSWLoggerProvider.get());
    }

    /**
     * Both arguments come from singleton helpers that each construct a new DefaultParkRepository,
     * because the park repository provider is not wrapped in DoubleCheck.
     */
    private GetQualtricsSurveyUrl getQualtricsSurveyUrl() {
      return new GetQualtricsSurveyUrl(singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails());
    }

    /**
     * Each call builds a new DefaultBridgeContextRepository with seven fresh or shared
     * collaborators. Each GetBridgeContext therefore has its own repository.
     */
    private GetBridgeContext getBridgeContext() {
      return new GetBridgeContext(singletonCImpl.defaultBridgeContextRepository());
    }

    /**
     * The park repository is a new instance per call. defaultBrandsRepositoryV2() also constructs
     * a new repository and requests a Retrofit each time.
     */
    private GetUsersParkId getUsersParkId() {
      return new GetUsersParkId(singletonCImpl.defaultParkRepositoryProvider.get(), singletonCImpl.defaultBrandsRepositoryV2());
    }

    /**
     * Uses the unscoped POI provider, so this call constructs a new
     * DefaultPointOfInterestRepository, and with it a new restaurant-hours repository.
     */
    private GetAvailabilityForAllPois getAvailabilityForAllPois() {
      return new GetAvailabilityForAllPois(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    /**
     * Each events use case gets its own DefaultEventsRepository, since that provider is unscoped.
     * They share only the CacheDatabase and the SharedPreferences source underneath.
     */
    private GetFeaturedEvents getFeaturedEvents() {
      return new GetFeaturedEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetEventsHappeningToday getEventsHappeningToday() {
      return new GetEventsHappeningToday(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetEventsHappeningInNextThirtyDays getEventsHappeningInNextThirtyDays() {
      return new GetEventsHappeningInNextThirtyDays(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private GetParkEvents getParkEvents() {
      return new GetParkEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    /**
     * Builds a new POI repository per call. A view model that takes both getAllPoi() and
     * getAvailabilityForAllPois() holds two distinct repositories.
     */
    private GetAllPoi getAllPoi() {
      return new GetAllPoi(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    /**
     * Wraps a newly built park repository, like every other park use case in this class.
     */
    private GetV2ParkDetails getV2ParkDetails() {
      return new GetV2ParkDetails(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    /**
     * Reads the single OptimizelyManager and the scoped flag repository, plus a fresh evaluator
     * and prefs. Building the evaluator also reaches the session repository through GetActiveUser.
     */
    private GetAllFeatureFlags getAllFeatureFlags() {
      return new GetAllFeatureFlags(singletonCImpl.providesOptimizelyProvider.get(), singletonCImpl.featureFlagEvaluator(), singletonCImpl.featureFlagPrefs(), singletonCImpl.getUniqueUserId());
    }

    /**
     * Each debug-menu URL use case wraps its own new BaseUrlPrefs. The underlying
     * SharedPreferences are fetched lazily by each BaseUrlPrefs.
     */
    private GetMapBoxUrlsUseCase getMapBoxUrlsUseCase() {
      return new GetMapBoxUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetWebViewUrlsUseCase getWebViewUrlsUseCase() {
      return new GetWebViewUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetOtterUrlsUseCase getOtterUrlsUseCase() {
      return new GetOtterUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetAppBaseUrlsUseCase getAppBaseUrlsUseCase() {
      return new GetAppBaseUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetWebUrlsUseCase getWebUrlsUseCase() {
      return new GetWebUrlsUseCase(singletonCImpl.baseUrlPrefs());
    }

    private GetAllParks getAllParks() {
      return new GetAllParks(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private CheckOnboardingComplete checkOnboardingComplete() {
      return new CheckOnboardingComplete(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    /**
     * Wraps a new park repository. DiscoveryGuideViewModel, GuideViewModel and
     * ParkSelectionViewModel each get their own SubmitParkSelection.
     */
    private SubmitParkSelection submitParkSelection() {
      return new SubmitParkSelection(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    /**
     * Matches links against a new BaseUrlPrefs, so the base URLs it reads are whatever the
     * preferences hold when it queries them.
     */
    private DeepLinkMatcher deepLinkMatcher() {
      return new DeepLinkMatcher(singletonCImpl.baseUrlPrefs());
    }

    /**
     * Its repository argument is the scoped FeatureFlagRepository, the same instance every
     * FeatureFlagEvaluator reads. Whatever this use case stores there is seen by flags built
     * afterwards.
     */
    private PopulateFeatureFlagsRepository populateFeatureFlagsRepository() {
      return new PopulateFeatureFlagsRepository(singletonCImpl.providesOptimizelyProvider.get(), singletonCImpl.featureFlagEvaluator(), singletonCImpl.providesFeatureFlagRepository$flags_branelinProductionReleaseProvider.get(), singletonCImpl.getUniqueUserId());
    }

    private GetEventAddOns getEventAddOns() {
      return new GetEventAddOns(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    private WebUrlBuilder webUrlBuilder() {
      return new WebUrlBuilder(singletonCImpl.baseUrlPrefs());
    }

    /**
     * Both event flags below are built new per call and receive an evaluator by member injection,
     * like the flags in the view and fragment components.
     */
    private EventAddOnsFeatureFlag eventAddOnsFeatureFlag() {
      return injectEventAddOnsFeatureFlag(EventAddOnsFeatureFlag_Factory.newInstance());
    }

    private EventsSponsorshipCarouselFeatureFlag eventsSponsorshipCarouselFeatureFlag() {
      return injectEventsSponsorshipCarouselFeatureFlag(EventsSponsorshipCarouselFeatureFlag_Factory.newInstance());
    }

    private GetBrandDetails getBrandDetails() {
      return new GetBrandDetails(singletonCImpl.defaultBrandsRepositoryV2());
    }

    /**
     * The four promotion use cases share the one DefaultPromotionsRepository from a DoubleCheck
     * provider. It is the same instance passed to the Swrve embedded-message listener in the
     * singleton graph.
     */
    private RefreshPromotionalMessages refreshPromotionalMessages() {
      return new RefreshPromotionalMessages(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    /**
     * Besides the shared promotions repository, the stream also takes a newly built park
     * repository.
     */
    private StreamPromotionalMessages streamPromotionalMessages() {
      return new StreamPromotionalMessages(singletonCImpl.defaultPromotionsRepositoryProvider.get(), singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private RecordPromotionSeen recordPromotionSeen() {
      return new RecordPromotionSeen(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    private RecordPromotionClicked recordPromotionClicked() {
      return new RecordPromotionClicked(singletonCImpl.defaultPromotionsRepositoryProvider.get());
    }

    /**
     * Reads the scoped ecomm repository, the one DefaultSessionRepository also holds, so cart
     * state and session state share one repository object.
     */
    private StreamCartItemCount streamCartItemCount() {
      return new StreamCartItemCount(singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    /**
     * Builds a new DefaultUrlRepository per call, with its own DetermineLoggedInState and
     * GetAnnualPasses.
     */
    private GetMFOUrl getMFOUrl() {
      return new GetMFOUrl(singletonCImpl.defaultUrlRepository());
    }

    private MobileFoodOrderingFeatureFlag mobileFoodOrderingFeatureFlag() {
      return injectMobileFoodOrderingFeatureFlag(MobileFoodOrderingFeatureFlag_Factory.newInstance());
    }

    private GetFilteredPois getFilteredPois() {
      return new GetFilteredPois(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    private GetFilteredEvents getFilteredEvents() {
      return new GetFilteredEvents(singletonCImpl.defaultEventsRepositoryProvider.get());
    }

    /**
     * Directions come from the Mapbox Retrofit built in defaultDirectionsRepository(), not from
     * the Retrofit that carries the app interceptors.
     */
    private GetDirectionsToPoint getDirectionsToPoint() {
      return new GetDirectionsToPoint(singletonCImpl.defaultDirectionsRepository());
    }

    private GetSelectedParkCitySlug getSelectedParkCitySlug() {
      return new GetSelectedParkCitySlug(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    /**
     * Writes through the scoped session repository, so the flag is visible to
     * CheckOnboardingComplete instances built elsewhere from the same repository.
     */
    private SetOnboardingComplete setOnboardingComplete() {
      return new SetOnboardingComplete(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private GetPoiDetails getPoiDetails() {
      return new GetPoiDetails(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    private GetPoiAvailability getPoiAvailability() {
      return new GetPoiAvailability(singletonCImpl.defaultPointOfInterestRepositoryProvider.get());
    }

    /**
     * Builds a new schedule repository and a new availability repository on each call. Both
     * receive the same scoped CacheDatabase.
     */
    private GetParkScheduleForSelectedDate getParkScheduleForSelectedDate() {
      return new GetParkScheduleForSelectedDate(singletonCImpl.defaultScheduleRepository(), singletonCImpl.defaultAvailabilityRepositoryV2());
    }

    /**
     * Uses a new park repository. GetSelectedDate in the singleton graph reads through other park
     * repository instances over the same storage.
     */
    private SaveSelectedDate saveSelectedDate() {
      return new SaveSelectedDate(singletonCImpl.defaultParkRepositoryProvider.get());
    }

    private RetrieveStoredCookie retrieveStoredCookie() {
      return new RetrieveStoredCookie(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    /**
     * Uses the scoped ecomm repository, the same one StreamCartItemCount reads.
     */
    private RefreshCart refreshCart() {
      return new RefreshCart(singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    /**
     * No DoubleCheck wraps these providers, so calling get() twice on one of them yields two view
     * models. Hilt's ViewModelStore is what keeps one instance per owner.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These lines create only providers; nothing is built until get() is called. Ids 2 to 16
      // follow the case order of the nested SwitchingProvider.
      this.buyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.categoryListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.debugMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.discoveryGuideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.eventDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.guideViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myVisitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.parkSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.pointOfInterestDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.shopWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
    }

    /**
     * A new ImmutableMap is built on every call. Only the Provider references inside it are shared
     * with this component, and calling get() on one builds a new view model.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names held as strings. Moving or renaming a view model
      // class without changing its key here makes the lookup miss. The expected size of 15 matches
      // the 15 put calls. The last entry maps "…core.base.main.MainViewModel" to the same provider
      // as DiscoveryGuideViewModel, so a request under either name builds a
      // DiscoveryGuideViewModel. The raw casts are needed because Provider<XViewModel> is not a
      // Provider<ViewModel>. ImmutableMap rejects a duplicate key when build() runs.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.belmemex.mobile.shop.webview.BuyViewModel", ((Provider) buyViewModelProvider)).put("com.belmemex.mobile.guide.list.CategoryListViewModel", ((Provider) categoryListViewModelProvider)).put("com.belmemex.mobile.debugmenu.DebugMenuViewModel", ((Provider) debugMenuViewModelProvider)).put("com.belmemex.mobile.DiscoveryGuideViewModel", ((Provider) discoveryGuideViewModelProvider)).put("com.belmemex.mobile.guide.event.EventDetailViewModel", ((Provider) eventDetailViewModelProvider)).put("com.belmemex.mobile.guide.GuideViewModel", ((Provider) guideViewModelProvider)).put("com.belmemex.mobile.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.belmemex.maps.MapViewModel", ((Provider) mapViewModelProvider)).put("com.belmemex.mobile.my_visit.MyVisitViewModel", ((Provider) myVisitViewModelProvider)).put("com.belmemex.mobile.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.belmemex.mobile.core.park_selection.ParkSelectionViewModel", ((Provider) parkSelectionViewModelProvider)).put("com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel", ((Provider) pointOfInterestDetailViewModelProvider)).put("com.belmemex.mobile.guide.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("com.belmemex.mobile.shop.webview.ShopWebViewModel", ((Provider) shopWebViewModelProvider)).put("com.belmemex.mobile.core.base.main.MainViewModel", ((Provider) discoveryGuideViewModelProvider)).build();
    }

    /**
     * The flag injectors in this class follow one rule: new flag from its factory, then the
     * evaluator by member injection. Each method returns the same instance it received.
     */
    private EventAddOnsFeatureFlag injectEventAddOnsFeatureFlag(
        EventAddOnsFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    private EventsSponsorshipCarouselFeatureFlag injectEventsSponsorshipCarouselFeatureFlag(
        EventsSponsorshipCarouselFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    private MobileFoodOrderingFeatureFlag injectMobileFoodOrderingFeatureFlag(
        MobileFoodOrderingFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * The view-model provider class works the same way, with ids 2 to 16 assigned in initialize()
     * of the enclosing class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the construction in get(). It is fixed at creation, so each provider always builds
       * the same view-model type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments are evaluated left to right. For example, case 3 builds GetUsersParkId, with
        // its own park repository, before it fetches the logger.
        switch (id) {
          case 2: // com.belmemex.mobile.shop.webview.BuyViewModel 
          return (T) new BuyViewModel(singletonCImpl.baseUrlPrefs(), viewModelCImpl.getBridgeContext());

          case 3: // com.belmemex.mobile.guide.list.CategoryListViewModel 
          // CategoryListViewModel takes twelve arguments, including a new GetTodayInZone and the
          // module's Context. That Context is the one ApplicationContextModule holds, not an
          // activity.
          return (T) new CategoryListViewModel(viewModelCImpl.getUsersParkId(), singletonCImpl.getUniqueUserId(), viewModelCImpl.getAvailabilityForAllPois(), viewModelCImpl.getFeaturedEvents(), viewModelCImpl.getEventsHappeningToday(), viewModelCImpl.getEventsHappeningInNextThirtyDays(), viewModelCImpl.getParkEvents(), viewModelCImpl.getAllPoi(), singletonCImpl.bindSWLoggerProvider.get(), viewModelCImpl.getV2ParkDetails(), new GetTodayInZone(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.belmemex.mobile.debugmenu.DebugMenuViewModel 
          return (T) new DebugMenuViewModel(singletonCImpl.getUniqueUserId(), viewModelCImpl.getAllFeatureFlags(), viewModelCImpl.getMapBoxUrlsUseCase(), viewModelCImpl.getWebViewUrlsUseCase(), viewModelCImpl.getOtterUrlsUseCase(), viewModelCImpl.getAppBaseUrlsUseCase(), viewModelCImpl.getWebUrlsUseCase());

          case 5: // com.belmemex.mobile.DiscoveryGuideViewModel 
          // This provider is also registered under the MainViewModel key, so both names reach this
          // construction. It is the only view model here that receives
          // PopulateFeatureFlagsRepository.
          return (T) new DiscoveryGuideViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.getAllParks(), viewModelCImpl.getAnnualPasses(), viewModelCImpl.determineLoggedInState(), viewModelCImpl.checkOnboardingComplete(), singletonCImpl.getUniqueUserId(), viewModelCImpl.submitParkSelection(), viewModelCImpl.deepLinkMatcher(), viewModelCImpl.getParkEvents(), viewModelCImpl.populateFeatureFlagsRepository());

          case 6: // com.belmemex.mobile.guide.event.EventDetailViewModel 
          // Receives both event flags freshly built, so toggling a flag affects this view model
          // only through the shared flag repository the evaluators read.
          return (T) new EventDetailViewModel(singletonCImpl.getSelectedParkId(), viewModelCImpl.getParkEvents(), viewModelCImpl.getEventAddOns(), viewModelCImpl.getAllPoi(), singletonCImpl.bindSWLoggerProvider.get(), viewModelCImpl.webUrlBuilder(), viewModelCImpl.eventAddOnsFeatureFlag(), viewModelCImpl.eventsSponsorshipCarouselFeatureFlag());

          case 7: // com.belmemex.mobile.guide.GuideViewModel 
          // Builds eighteen arguments. getParkDetails, submitParkSelection, getUsersParkId and
          // streamPromotionalMessages each construct their own DefaultParkRepository, so one
          // GuideViewModel holds four distinct park repositories over one CacheDatabase.
          return (T) new GuideViewModel(viewModelCImpl.getBrandDetails(), singletonCImpl.getParkDetails(), viewModelCImpl.getAllPoi(), viewModelCImpl.getParkEvents(), viewModelCImpl.submitParkSelection(), viewModelCImpl.getUsersParkId(), viewModelCImpl.refreshPromotionalMessages(), viewModelCImpl.streamPromotionalMessages(), viewModelCImpl.recordPromotionSeen(), viewModelCImpl.recordPromotionClicked(), viewModelCImpl.streamCartItemCount(), viewModelCImpl.determineLoggedInState(), viewModelCImpl.getMFOUrl(), viewModelCImpl.mobileFoodOrderingFeatureFlag(), new ParkHoursGuideHeaderMapper(), viewModelCImpl.swrveIdentifyUser(), singletonCImpl.bindSWLoggerProvider.get(), viewModelCImpl.webUrlBuilder());

          case 8: // com.belmemex.mobile.login.LoginViewModel 
          // Pairs sign-in with an error mapper holding its own Moshi.
          return (T) new LoginViewModel(viewModelCImpl.performSignIn(), viewModelCImpl.coralErrorMapper());

          case 9: // com.belmemex.maps.MapViewModel 
          // Takes singleton-level park use cases for details and selected id, and view-model-level
          // ones for POIs, events, directions and the ordering URL.
          return (T) new MapViewModel(singletonCImpl.getParkDetails(), singletonCImpl.getSelectedParkId(), viewModelCImpl.getAllPoi(), viewModelCImpl.getFilteredPois(), viewModelCImpl.getFilteredEvents(), singletonCImpl.getUniqueUserId(), viewModelCImpl.getDirectionsToPoint(), viewModelCImpl.getMFOUrl(), viewModelCImpl.webUrlBuilder());

          case 11: // com.belmemex.mobile.my_visit.MyVisitViewModel 
          // Reads a new BaseUrlPrefs and a new bridge context repository. The Qualtrics use case
          // brings two more park repositories.
          return (T) new MyVisitViewModel(singletonCImpl.baseUrlPrefs(), viewModelCImpl.getSelectedParkCitySlug(), viewModelCImpl.getBridgeContext(), viewModelCImpl.getQualtricsSurveyUrl(), singletonCImpl.bindSWLoggerProvider.get());

          case 12: // com.belmemex.mobile.onboarding.OnboardingViewModel 
          // Onboarding state is written through the scoped session repository via
          // SetOnboardingComplete, and analytics go to the single sender.
          return (T) new OnboardingViewModel(viewModelCImpl.determineLoggedInState(), singletonCImpl.getSelectedParkId(), viewModelCImpl.setOnboardingComplete(), singletonCImpl.analyticsSenderProvider.get());

          case 13: // com.belmemex.mobile.core.park_selection.ParkSelectionViewModel 
          // Shares the analytics sender and session-backed onboarding flag with
          // OnboardingViewModel, but builds its own park list and selection use cases.
          return (T) new ParkSelectionViewModel(viewModelCImpl.getAllParks(), singletonCImpl.getSelectedParkId(), viewModelCImpl.submitParkSelection(), viewModelCImpl.setOnboardingComplete(), singletonCImpl.analyticsSenderProvider.get());

          case 14: // com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel 
          // Availability and details come from two separate POI repositories built by
          // getPoiDetails() and getPoiAvailability().
          return (T) new PointOfInterestDetailViewModel(viewModelCImpl.getPoiDetails(), viewModelCImpl.getUsersParkId(), viewModelCImpl.getV2ParkDetails(), viewModelCImpl.getPoiAvailability(), viewModelCImpl.getMFOUrl(), viewModelCImpl.webUrlBuilder(), singletonCImpl.bindSWLoggerProvider.get(), new GetTodayInZone());

          case 15: // com.belmemex.mobile.guide.schedule.ScheduleViewModel 
          // ScheduleMapper and GetTodayInZone are constructed directly. The logger and telemetry
          // service are the scoped singletons.
          return (T) new ScheduleViewModel(viewModelCImpl.getUsersParkId(), viewModelCImpl.getV2ParkDetails(), viewModelCImpl.getParkScheduleForSelectedDate(), new ScheduleMapper(), viewModelCImpl.saveSelectedDate(), singletonCImpl.bindSWLoggerProvider.get(), singletonCImpl.bindTelemetryServiceProvider.get(), new GetTodayInZone());

          case 16: // com.belmemex.mobile.shop.webview.ShopWebViewModel 
          // RetrieveJwt comes from the singleton helper. Logout, cookie retrieval and cart refresh
          // come from this class, and all of them reach the same session or ecomm repository.
          return (T) new ShopWebViewModel(singletonCImpl.getSelectedParkId(), singletonCImpl.retrieveJwt(), viewModelCImpl.retrieveStoredCookie(), viewModelCImpl.performLogout(), viewModelCImpl.refreshCart(), viewModelCImpl.getBridgeContext(), viewModelCImpl.webUrlBuilder(), singletonCImpl.bindSWLoggerProvider.get());

          // Any id without a case fails here with AssertionError when get() is first called, not
          // when the provider is wired.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It sets fields on the two services from singleton providers only.
   */
  private static final class ServiceCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAuthenticatorService(AuthenticatorService authenticatorService) {
      injectAuthenticatorService2(authenticatorService);
    }

    @Override
    public void injectBelmeMexFirebaseMessagingService(
        BelmeMexFirebaseMessagingService belmeMexFirebaseMessagingService) {
      injectBelmeMexFirebaseMessagingService2(belmeMexFirebaseMessagingService);
    }

    /**
     * Gets the single AccountAuthenticator. The first time, building it also builds the session
     * repository, AccountManager and Aead if nothing has built them yet.
     */
    private AuthenticatorService injectAuthenticatorService2(AuthenticatorService instance) {
      AuthenticatorService_MembersInjector.injectAuthenticator(instance, singletonCImpl.accountAuthenticatorProvider.get());
      return instance;
    }

    /**
     * Sets the one SalesforceMarketingCloudManager, the same instance the application object
     * receives.
     */
    private BelmeMexFirebaseMessagingService injectBelmeMexFirebaseMessagingService2(
        BelmeMexFirebaseMessagingService instance) {
      BelmeMexFirebaseMessagingService_MembersInjector.injectSalesforceMarketingCloudManager(instance, singletonCImpl.salesforceMarketingCloudManagerProvider.get());
      return instance;
    }
  }

  /**
   * Retained-activity component. It owns one lifecycle object and hands out activity and
   * view-model builders that share this component.
   */
  private static final class ActivityRetainedCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle object one per retained component.
      // getActivityRetainedLifecycle() returns the same instance for every activity that is given
      // this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new ActivityCBuilder per request, each tied to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The only binding this provider serves. Any other id reaches the AssertionError below.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component. It injects four activities and supplies the view-model factory and child
   * builders used by fragments and views.
   */
  private static final class ActivityCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectDiscoveryGuideActivity(DiscoveryGuideActivity discoveryGuideActivity) {
      injectDiscoveryGuideActivity2(discoveryGuideActivity);
    }

    @Override
    public void injectDebugMenuActivity(DebugMenuActivity debugMenuActivity) {
      injectDebugMenuActivity2(debugMenuActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectShopWebViewActivity(ShopWebViewActivity shopWebViewActivity) {
      injectShopWebViewActivity2(shopWebViewActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory object per call with the current key set and a fresh
      // ViewModelCBuilder. Each view model Hilt creates through it gets its own ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Hilt's factory uses this set to decide whether a requested view-model class is served from
     * getHiltViewModelMap(). A class whose key is missing here is left to the default factory.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // This set must name the same view models as the map returned by ViewModelCImpl. Fifteen
      // keys come from per-class key modules and the sixteenth from ViewModelKeyModule. Unlike
      // the map builder, ImmutableSet.of drops duplicates without an error, so a repeated key here
      // shrinks the set rather than failing.
      return ImmutableSet.<String>of(BuyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DebugMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscoveryGuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GuideViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParkSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PointOfInterestDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShopWebViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ViewModelKeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call. It is not shared with the factory returned by
      // getHiltInternalFactoryFactory().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new RefreshJwt per call around the scoped session repository. Fragments reach it through
     * activityCImpl, so every fragment and activity gets its own use case.
     */
    private RefreshJwt refreshJwt() {
      return new RefreshJwt(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private MobileBuyTabFeatureFlag mobileBuyTabFeatureFlag() {
      return injectMobileBuyTabFeatureFlag(MobileBuyTabFeatureFlag_Factory.newInstance());
    }

    /**
     * Activity-level copies of helpers also present in ViewModelCImpl. They build the same kinds
     * of objects but separate instances, used here only by ShopWebViewActivity.
     */
    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(singletonCImpl.defaultSessionRepositoryProvider.get());
    }

    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(singletonCImpl.getActiveUser(), singletonCImpl.defaultEcommRepositoryProvider.get());
    }

    private IsLoggedInWithPasses isLoggedInWithPasses() {
      return new IsLoggedInWithPasses(determineLoggedInState(), getAnnualPasses());
    }

    private MobileBuyTabFeatureFlag injectMobileBuyTabFeatureFlag(MobileBuyTabFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, singletonCImpl.featureFlagEvaluator());
      return instance;
    }

    /**
     * DiscoveryGuideActivity also receives the location and session repositories directly. Both
     * are scoped, so these are the same instances the interceptors and use cases use.
     */
    private DiscoveryGuideActivity injectDiscoveryGuideActivity2(DiscoveryGuideActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      DiscoveryGuideActivity_MembersInjector.injectMobileBuyTabFeatureFlag(instance, mobileBuyTabFeatureFlag());
      DiscoveryGuideActivity_MembersInjector.injectUserLocationRepository(instance, singletonCImpl.defaultUserLocationRepositoryProvider.get());
      DiscoveryGuideActivity_MembersInjector.injectSessionRepository(instance, singletonCImpl.defaultSessionRepositoryProvider.get());
      return instance;
    }

    /**
     * Flag prefs and base URL prefs are built new for this activity, but both read
     * SharedPreferences supplied to them through a Lazy.
     */
    private DebugMenuActivity injectDebugMenuActivity2(DebugMenuActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      DebugMenuActivity_MembersInjector.injectFeatureFlagPrefs(instance, singletonCImpl.featureFlagPrefs());
      DebugMenuActivity_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    /**
     * mainLauncher() is built new per injection from the module context.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      LoginActivity_MembersInjector.injectMainLauncher(instance, singletonCImpl.mainLauncher());
      LoginActivity_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

    /**
     * Receives a freshly composed IsLoggedInWithPasses, a Moshi from moshi() and a new
     * BaseUrlPrefs, after the three BaseActivity fields.
     */
    private ShopWebViewActivity injectShopWebViewActivity2(ShopWebViewActivity instance) {
      BaseActivity_MembersInjector.injectAnalyticsSender(instance, singletonCImpl.analyticsSenderProvider.get());
      BaseActivity_MembersInjector.injectSwLogger(instance, singletonCImpl.bindSWLoggerProvider.get());
      BaseActivity_MembersInjector.injectRefreshJwt(instance, refreshJwt());
      ShopWebViewActivity_MembersInjector.injectIsLoggedInWithPasses(instance, isLoggedInWithPasses());
      ShopWebViewActivity_MembersInjector.injectMoshi(instance, singletonCImpl.moshi());
      ShopWebViewActivity_MembersInjector.injectBaseUrlPrefs(instance, singletonCImpl.baseUrlPrefs());
      return instance;
    }

  }

  /**
   * Root component. It holds every scoped provider as a field, and its private methods build
   * unscoped objects on demand for child components and providers.
   */
  private static final class SingletonCImpl extends BelmeMexDiscoveryGuideApp_HiltComponents.SingletonC {
    /**
     * Source of the application Context for every provideContext call in this class and its
     * SwitchingProvider.
     */
    private final ApplicationContextModule applicationContextModule;

    private final LoginModule loginModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<Aead> provideAeadProvider;

    private Provider<AccountAuthenticator> accountAuthenticatorProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<DatadogSWLogger> provideDatadogLoggerProvider;

    /**
     * The logger binding every consumer uses. It wraps provideDatadogLoggerProvider in
     * DoubleCheck, so the Datadog logger is built once even though its own provider is unscoped.
     */
    private Provider<SWLogger> bindSWLoggerProvider;

    private Provider<DatadogTelemetryService> datadogTelemetryServiceProvider;

    /**
     * Scoped wrapper around datadogTelemetryServiceProvider, so one telemetry service is shared by
     * interceptors, repositories and fragments.
     */
    private Provider<TelemetryService> bindTelemetryServiceProvider;

    private Provider<DefaultEcommRepository> defaultEcommRepositoryProvider;

    /**
     * Unscoped. Each get() constructs a new DefaultEventsRepository with its own API, mappers and
     * Lazy preferences.
     */
    private Provider<DefaultEventsRepository> defaultEventsRepositoryProvider;

    /**
     * Holds a DelegateFactory whose delegate is an unscoped SwitchingProvider, so each get()
     * constructs a new DefaultParkRepository.
     */
    private Provider<DefaultParkRepository> defaultParkRepositoryProvider;

    private Provider<DefaultPointOfInterestRepository> defaultPointOfInterestRepositoryProvider;

    private Provider<DefaultPromotionsRepository> defaultPromotionsRepositoryProvider;

    private Provider<DefaultRestaurantHoursRepository> defaultRestaurantHoursRepositoryProvider;

    /**
     * Scoped. There is one session repository per graph, shared by interceptors, services,
     * activities and every session use case.
     */
    private Provider<DefaultSessionRepository> defaultSessionRepositoryProvider;

    private Provider<DefaultUserLocationRepository> defaultUserLocationRepositoryProvider;

    private Provider<InteractionHandler> interactionHandlerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<OptimizelyManager> providesOptimizelyProvider;

    private Provider<SalesforceMarketingCloudManager> salesforceMarketingCloudManagerProvider;

    private Provider<SecureAuthCrypto> secureAuthCryptoProvider;

    /**
     * The provider itself is unscoped. Consumers receive DoubleCheck.lazy wrappers, and each
     * wrapper calls it once, on its own first get().
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    private Provider<SwrveEmbeddedListener> provideSwrveEmbeddedMessageListenerProvider;

    /**
     * Scoped. Read only through DoubleCheck.lazy in retrofit(), never by direct get() in this
     * class.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Holds a DelegateFactory whose delegate is wrapped in DoubleCheck, so every repository shares
     * one CacheDatabase.
     */
    private Provider<CacheDatabase> providesCacheDatabaseProvider;

    private Provider<KeysetHandle> provideKeysetHandleProvider;

    private Provider<SessionDatabase> providesSessionDatabaseProvider;

    private Provider<FeatureFlagRepository> providesFeatureFlagRepository$flags_branelinProductionReleaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        LoginModule loginModuleParam) {
      // Both fields are set before initialize(). initialize() only creates providers, and the
      // modules are read later inside SwitchingProvider.get() and the private factory methods.
      this.applicationContextModule = applicationContextModuleParam;
      this.loginModule = loginModuleParam;
      initialize(applicationContextModuleParam, loginModuleParam);

    }

    /**
     * Not scoped. Each call goes through providesMoshi again with the scoped logger, and many
     * methods below call it for their own argument.
     */
    private Moshi moshi() {
      return NetworkModule_ProvidesMoshiFactory.providesMoshi(bindSWLoggerProvider.get());
    }

    /**
     * Built per call. Both the promotions repository (case 1) and the embedded listener (case 0)
     * call it, so each holds a separately built mapper.
     */
    private SwrveEmbeddedMessageMapper swrveEmbeddedMessageMapper() {
      return new SwrveEmbeddedMessageMapper(moshi());
    }

    /**
     * Building the config gets the scoped listener, which in turn needs the scoped promotions
     * repository. The promotions repository is therefore built no later than the first
     * swrveConfig() call.
     */
    private SwrveConfig swrveConfig() {
      return ApplicationModule_Companion_ProvideSwrveConfigFactory.provideSwrveConfig(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSwrveEmbeddedMessageListenerProvider.get());
    }

    /**
     * A new user repository per call, reading SharedPreferences through its own Lazy. Every
     * GetUniqueUserId in the graph has its own repository.
     */
    private DefaultUserRepository defaultUserRepository() {
      return new DefaultUserRepository(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    private GetUniqueUserId getUniqueUserId() {
      return new GetUniqueUserId(defaultUserRepository());
    }

    /**
     * A new BaseUrlPrefs per call. Many methods call this, so base URLs are read from preferences
     * by whichever instance asks, not from a cached copy.
     */
    private BaseUrlPrefs baseUrlPrefs() {
      return new BaseUrlPrefs(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    /**
     * Called once per retrofit() call, so a Retrofit built after the stored base URL changes
     * starts from the new value. Scoped repositories received their API object once, at
     * construction.
     */
    private HttpUrl baseUrl() {
      return NetworkModule.INSTANCE.providesBaseUrl(baseUrlPrefs());
    }

    /**
     * The session API is built only from case 10, which is scoped, so in practice this runs once
     * per graph.
     */
    private SessionApi sessionApi() {
      return NetworkModule_ProvidesSignInApiFactory.providesSignInApi(retrofit());
    }

    /**
     * Called only from case 10, so one AuthenticationManager exists per session repository. It
     * shares the single AccountManager and Aead with AccountAuthenticator.
     */
    private AuthenticationManager authenticationManager() {
      return new AuthenticationManager(provideAccountManagerProvider.get(), provideAeadProvider.get(), bindSWLoggerProvider.get());
    }

    private EcommApi ecommApi() {
      return NetworkModule_ProvidesEcommApiFactory.providesEcommApi(retrofit());
    }

    /**
     * Called only by SecureAuthCrypto in case 16, which is scoped. The key spec comes from
     * CryptoModule at that moment.
     */
    private KeyPairGenerator keyPairGenerator() {
      return CryptoModule_ProvideKeyPairGeneratorFactory.provideKeyPairGenerator(CryptoModule_ProvideKeyGenParameterSpecFactory.provideKeyGenParameterSpec());
    }

    /**
     * New per call around the scoped session repository. featureFlagEvaluator() calls it, so
     * building any flag evaluator builds the session repository on first use.
     */
    private GetActiveUser getActiveUser() {
      return new GetActiveUser(defaultSessionRepositoryProvider.get());
    }

    private FeatureFlagPrefs featureFlagPrefs() {
      return FeatureFlagsModule_ProvidesFeatureFlagPrefs$flags_branelinProductionReleaseFactory.providesFeatureFlagPrefs$flags_branelinProductionRelease(DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    /**
     * A new evaluator per call. All of them share the one FeatureFlagRepository instance and read
     * FeatureFlagPrefs built fresh for each evaluator.
     */
    private FeatureFlagEvaluator featureFlagEvaluator() {
      return new FeatureFlagEvaluator(getActiveUser(), featureFlagPrefs(), providesFeatureFlagRepository$flags_branelinProductionReleaseProvider.get());
    }

    /**
     * Used only by case 17. Because the telemetry service is scoped, this flag is built once.
     */
    private TelemetryFeatureFlag telemetryFeatureFlag() {
      return injectTelemetryFeatureFlag(TelemetryFeatureFlag_Factory.newInstance());
    }

    /**
     * Passes the stored loginModule and the module context. The returned Launcher goes into
     * AuthorizationInterceptor.
     */
    private Launcher loginLauncher() {
      return LoginModule_ProvidesLoginLauncherFactory.providesLoginLauncher(loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built while OkHttpClient is under construction in case 9. It gets the session repository
     * directly, which does not re-enter the OkHttpClient provider only because retrofit() passes
     * OkHttpClient as a Lazy.
     */
    private AuthorizationInterceptor authorizationInterceptor() {
      return new AuthorizationInterceptor(defaultSessionRepositoryProvider.get(), bindSWLoggerProvider.get(), secureAuthCryptoProvider.get(), bindTelemetryServiceProvider.get(), loginLauncher());
    }

    private AppVersionInterceptor appVersionInterceptor() {
      return new AppVersionInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Takes a new BaseUrlPrefs, so the QA headers follow the current preference values at the time
     * the interceptor reads them.
     */
    private QAHeadersInterceptor qAHeadersInterceptor() {
      return new QAHeadersInterceptor(baseUrlPrefs(), bindSWLoggerProvider.get());
    }

    private GetNativeSalesChannelForCurrentPark getNativeSalesChannelForCurrentPark() {
      return new GetNativeSalesChannelForCurrentPark(defaultParkRepositoryProvider.get());
    }

    /**
     * GetNativeSalesChannelForCurrentPark wraps a new park repository, which in turn builds the
     * scoped CacheDatabase on first use. All of this happens during OkHttpClient construction.
     */
    private SalesChannelInterceptor salesChannelInterceptor() {
      return NetworkModule_ProvideSalesChannelInterceptorFactory.provideSalesChannelInterceptor(getNativeSalesChannelForCurrentPark(), bindTelemetryServiceProvider.get());
    }

    /**
     * Wraps a new park repository per call. Several singletons and view models use this, each with
     * its own repository.
     */
    private GetSelectedParkId getSelectedParkId() {
      return new GetSelectedParkId(defaultParkRepositoryProvider.get());
    }

    private GetParkDetails getParkDetails() {
      return new GetParkDetails(defaultParkRepositoryProvider.get());
    }

    /**
     * Takes the scoped location repository, whose first construction builds two more park
     * repositories through getSelectedParkId() and getParkDetails().
     */
    private LocationHeadersInterceptor locationHeadersInterceptor() {
      return new LocationHeadersInterceptor(defaultUserLocationRepositoryProvider.get(), bindTelemetryServiceProvider.get());
    }

    /**
     * Not scoped. Each caller triggers a providesRetrofit call with the current base URL, a Moshi
     * and a Lazy around the single OkHttpClient. Passing the Lazy means this method does not
     * itself call the OkHttpClient provider, which matters because case 9 builds interceptors
     * whose repositories call retrofit().
     */
    private Retrofit retrofit() {
      return NetworkModule_ProvidesRetrofitFactory.providesRetrofit(baseUrl(), DoubleCheck.lazy(providesOkHttpClientProvider), moshi());
    }

    private EventsApi eventsApi() {
      return NetworkModule_ProvidesEventsApiFactory.providesEventsApi(retrofit());
    }

    private GetParkCatalog getParkCatalog() {
      return new GetParkCatalog(defaultEcommRepositoryProvider.get());
    }

    /**
     * Mapper with its own Moshi, used by case 8 when an events repository is built.
     */
    private ParkEventResponseMapper parkEventResponseMapper() {
      return new ParkEventResponseMapper(moshi());
    }

    private GetSelectedDate getSelectedDate() {
      return new GetSelectedDate(defaultParkRepositoryProvider.get());
    }

    /**
     * GetSelectedDate wraps another new park repository. Building an events repository therefore
     * also builds a park repository here, and one more through getParkCatalog's ecomm path only if
     * that is not yet built.
     */
    private ParkEventEntityMapper parkEventEntityMapper() {
      return new ParkEventEntityMapper(moshi(), getSelectedDate(), baseUrlPrefs());
    }

    private PointOfInterestApi pointOfInterestApi() {
      return NetworkModule_ProvidesPOIApiFactory.providesPOIApi(retrofit());
    }

    /**
     * Combines park details from a new park repository with a new GetCurrentDateInZone. Only the
     * restaurant-hours repository uses it.
     */
    private GetParkDate getParkDate() {
      return new GetParkDate(getParkDetails(), new GetCurrentDateInZone());
    }

    private RestaurantHoursEntityMapper restaurantHoursEntityMapper() {
      return new RestaurantHoursEntityMapper(bindSWLoggerProvider.get());
    }

    private PointOfInterestEntityMapper pointOfInterestEntityMapper() {
      return new PointOfInterestEntityMapper(moshi(), new CoordinateEntityMapper());
    }

    private PointOfInterestResponseMapper pointOfInterestResponseMapper() {
      return new PointOfInterestResponseMapper(new CoordinateResponseMapper(), bindSWLoggerProvider.get(), moshi());
    }

    private AvailabilityIndexRemoteMapper availabilityIndexRemoteMapper() {
      return new AvailabilityIndexRemoteMapper(bindSWLoggerProvider.get());
    }

    private AvailabilityIndexEntityMapper availabilityIndexEntityMapper() {
      return new AvailabilityIndexEntityMapper(bindSWLoggerProvider.get());
    }

    private ParkAvailabilityResponseMapper parkAvailabilityResponseMapper() {
      return new ParkAvailabilityResponseMapper(moshi(), new ShowTimeResponseMapper());
    }

    private PoiAvailabilityEntityMapper poiAvailabilityEntityMapper() {
      return new PoiAvailabilityEntityMapper(moshi());
    }

    private CoralResponseMapper coralResponseMapper() {
      return new CoralResponseMapper(moshi());
    }

    /**
     * Receives Lazy wrappers for five repositories, not instances. Four of them (park, events,
     * POI, restaurant hours) need CacheDatabase in their constructors, so direct instances would
     * recurse into case 7 while the database is being built.
     */
    private RoomDatabase.Callback clearCacheDbCallback() {
      return DataModule_ProvidesClearCacheDbCallbackFactory.providesClearCacheDbCallback(DoubleCheck.lazy(defaultParkRepositoryProvider), DoubleCheck.lazy(defaultEventsRepositoryProvider), DoubleCheck.lazy(defaultPointOfInterestRepositoryProvider), DoubleCheck.lazy(defaultEcommRepositoryProvider), DoubleCheck.lazy(defaultRestaurantHoursRepositoryProvider));
    }

    private ParkApi parkApi() {
      return NetworkModule_ProvidesParkApiFactory.providesParkApi(retrofit());
    }

    private ParkDetailEntityMapper parkDetailEntityMapper() {
      return new ParkDetailEntityMapper(moshi(), new CoordinateEntityMapper());
    }

    private ParkDetailResponseMapper parkDetailResponseMapper() {
      return new ParkDetailResponseMapper(moshi(), new CoordinateResponseMapper());
    }

    /**
     * Wraps a new park repository. Only analyticsDataAggregator() uses it.
     */
    private GetParkForLocation getParkForLocation() {
      return new GetParkForLocation(defaultParkRepositoryProvider.get());
    }

    /**
     * Built only during application injection, with the module context, a park-for-location use
     * case and the scoped logger.
     */
    private AnalyticsDataAggregator analyticsDataAggregator() {
      return new AnalyticsDataAggregator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getParkForLocation(), bindSWLoggerProvider.get());
    }

    /**
     * Used by LoginActivity injection. It is built from the module context on every call.
     */
    private Launcher mainLauncher() {
      return ApplicationModule_Companion_ProvidesMainLauncherFactory.providesMainLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private DetermineLoggedInState determineLoggedInState() {
      return new DetermineLoggedInState(defaultSessionRepositoryProvider.get());
    }

    /**
     * New per call. Session state comes from the scoped repository, and preferences come through a
     * fresh Lazy.
     */
    private DefaultSwrveIdentityRepository defaultSwrveIdentityRepository() {
      return new DefaultSwrveIdentityRepository(determineLoggedInState(), defaultSessionRepositoryProvider.get(), DoubleCheck.lazy(providesSharedPreferencesProvider));
    }

    /**
     * New RetrieveJwt around the scoped session repository. It is used by bridge context and
     * ShopWebViewModel.
     */
    private RetrieveJwt retrieveJwt() {
      return new RetrieveJwt(defaultSessionRepositoryProvider.get());
    }

    private GetUserLocationInfo getUserLocationInfo() {
      return new GetUserLocationInfo(defaultUserLocationRepositoryProvider.get());
    }

    /**
     * Assembles seven collaborators and is rebuilt on every call. Each GetBridgeContext sees fresh
     * use cases over the shared session, location, analytics and crypto singletons.
     */
    private DefaultBridgeContextRepository defaultBridgeContextRepository() {
      return new DefaultBridgeContextRepository(retrieveJwt(), getSelectedParkId(), getUniqueUserId(), getActiveUser(), analyticsSenderProvider.get(), getUserLocationInfo(), secureAuthCryptoProvider.get());
    }

    private BrandsApi brandsApi() {
      return NetworkModule_ProvidesBrandsApiFactory.providesBrandsApi(retrofit());
    }

    /**
     * A new repository per call, sharing only CacheDatabase with the others. Its API comes from a
     * new retrofit() call.
     */
    private DefaultBrandsRepositoryV2 defaultBrandsRepositoryV2() {
      return new DefaultBrandsRepositoryV2(providesCacheDatabaseProvider.get(), DoubleCheck.lazy(providesSharedPreferencesProvider), brandsApi(), coralResponseMapper());
    }

    private GetAnnualPasses getAnnualPasses() {
      return new GetAnnualPasses(getActiveUser(), defaultEcommRepositoryProvider.get());
    }

    /**
     * New per call, combining logged-in state and annual passes built fresh here.
     */
    private DefaultUrlRepository defaultUrlRepository() {
      return new DefaultUrlRepository(determineLoggedInState(), getAnnualPasses());
    }

    private HttpUrl mapboxUrl() {
      return NetworkModule.INSTANCE.providesMapboxUrl(baseUrlPrefs());
    }

    /**
     * Takes the Mapbox URL and a Moshi, but no OkHttpClient from this component. Direction
     * requests therefore do not receive the interceptors built in case 9.
     */
    private Retrofit mapboxRetrofit() {
      return NetworkModule_ProvidesMapboxRetrofitFactory.providesMapboxRetrofit(mapboxUrl(), moshi());
    }

    private DirectionsApi directionsApi() {
      return NetworkModule_ProvidesDirectionsApiFactory.providesDirectionsApi(mapboxRetrofit());
    }

    /**
     * A new directions repository per call, with a new DirectionsResponseMapper.
     */
    private DefaultDirectionsRepository defaultDirectionsRepository() {
      return new DefaultDirectionsRepository(directionsApi(), new DirectionsResponseMapper());
    }

    private ScheduleApi scheduleApi() {
      return NetworkModule_ProvidesScheduleApiFactory.providesScheduleApi(retrofit());
    }

    private ScheduleItemRemoteMapper scheduleItemRemoteMapper() {
      return new ScheduleItemRemoteMapper(bindSWLoggerProvider.get());
    }

    private ScheduleItemEntityMapper scheduleItemEntityMapper() {
      return new ScheduleItemEntityMapper(bindSWLoggerProvider.get());
    }

    /**
     * Seven arguments. The cache database, logger and telemetry service are shared singletons; the
     * API and both mappers are new for each repository.
     */
    private DefaultScheduleRepository defaultScheduleRepository() {
      return new DefaultScheduleRepository(providesCacheDatabaseProvider.get(), scheduleApi(), DoubleCheck.lazy(providesSharedPreferencesProvider), scheduleItemRemoteMapper(), scheduleItemEntityMapper(), bindSWLoggerProvider.get(), bindTelemetryServiceProvider.get());
    }

    private AvailabilityApi availabilityApi() {
      return NetworkModule_ProvidesAvailabilityApiFactory.providesAvailabilityApi(retrofit());
    }

    /**
     * Same shape as the schedule repository: one shared database, and a new API and mappers per
     * instance.
     */
    private DefaultAvailabilityRepositoryV2 defaultAvailabilityRepositoryV2() {
      return new DefaultAvailabilityRepositoryV2(providesCacheDatabaseProvider.get(), availabilityApi(), DoubleCheck.lazy(providesSharedPreferencesProvider), availabilityIndexRemoteMapper(), availabilityIndexEntityMapper(), bindSWLoggerProvider.get());
    }

    /**
     * Passes the stored loginModule. Only AccountAuthenticator in case 25 uses this.
     */
    private LaunchIntentFactory loginLaunchIntentFactory() {
      return LoginModule_ProvidesLoginLaunchIntentFactoryFactory.providesLoginLaunchIntentFactory(loginModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final LoginModule loginModuleParam) {
      // Left unscoped on purpose. Only the bindSWLoggerProvider wrapper on the next line caches,
      // and every consumer reads the wrapper. The wrapper must be created after this field is
      // assigned.
      this.provideDatadogLoggerProvider = new SwitchingProvider<DatadogSWLogger>(singletonCImpl, 2);
      this.bindSWLoggerProvider = DoubleCheck.provider((Provider) provideDatadogLoggerProvider);
      // SwitchingProviders read other fields only inside get(), so assignment order among them
      // does not matter. What matters is that every field is set before any get() runs.
      this.defaultPromotionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPromotionsRepository>(singletonCImpl, 1));
      this.provideSwrveEmbeddedMessageListenerProvider = DoubleCheck.provider(new SwitchingProvider<SwrveEmbeddedListener>(singletonCImpl, 0));
      this.providesOptimizelyProvider = DoubleCheck.provider(new SwitchingProvider<OptimizelyManager>(singletonCImpl, 3));
      this.providesSharedPreferencesProvider = new SwitchingProvider<SharedPreferences>(singletonCImpl, 5);
      this.analyticsSenderProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsSender>(singletonCImpl, 4));
      // These two DelegateFactory placeholders break the cache-database cycle. Other code may hold
      // them from here on, but a get() before setDelegate at the end of this method throws
      // IllegalStateException.
      this.defaultParkRepositoryProvider = new DelegateFactory<>();
      this.providesCacheDatabaseProvider = new DelegateFactory<CacheDatabase>();
      this.providesSessionDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<SessionDatabase>(singletonCImpl, 11));
      this.provideAccountManagerProvider = DoubleCheck.provider(new SwitchingProvider<AccountManager>(singletonCImpl, 12));
      this.provideKeysetHandleProvider = DoubleCheck.provider(new SwitchingProvider<KeysetHandle>(singletonCImpl, 14));
      this.provideAeadProvider = DoubleCheck.provider(new SwitchingProvider<Aead>(singletonCImpl, 13));
      // Scoped ecomm repository. The session repository, cart use cases and annual-pass checks all
      // share it.
      this.defaultEcommRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultEcommRepository>(singletonCImpl, 15));
      this.secureAuthCryptoProvider = DoubleCheck.provider(new SwitchingProvider<SecureAuthCrypto>(singletonCImpl, 16));
      // Scoped. Case 10 builds the session repository once, including its AuthenticationManager
      // and SessionApi.
      this.defaultSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultSessionRepository>(singletonCImpl, 10));
      this.datadogTelemetryServiceProvider = new SwitchingProvider<DatadogTelemetryService>(singletonCImpl, 17);
      // Wraps the unscoped telemetry provider above. Like the logger pair, the inner field must
      // already be assigned.
      this.bindTelemetryServiceProvider = DoubleCheck.provider((Provider) datadogTelemetryServiceProvider);
      this.providesFeatureFlagRepository$flags_branelinProductionReleaseProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagRepository>(singletonCImpl, 18));
      this.defaultUserLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultUserLocationRepository>(singletonCImpl, 19));
      // One OkHttpClient for the app, so a single cache owns the cache directory. It is reached
      // only through DoubleCheck.lazy in retrofit(), and every Retrofit shares it.
      this.providesOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      // Three of the five repositories behind the cache callback are left unscoped here, so each
      // get() builds a new repository over the shared database.
      this.defaultEventsRepositoryProvider = new SwitchingProvider<DefaultEventsRepository>(singletonCImpl, 8);
      this.defaultRestaurantHoursRepositoryProvider = new SwitchingProvider<DefaultRestaurantHoursRepository>(singletonCImpl, 21);
      this.defaultPointOfInterestRepositoryProvider = new SwitchingProvider<DefaultPointOfInterestRepository>(singletonCImpl, 20);
      // CacheDatabase becomes scoped here: the delegate is wrapped in DoubleCheck, so one Room
      // database is built per graph even though the placeholder itself does not cache.
      DelegateFactory.setDelegate(providesCacheDatabaseProvider, DoubleCheck.provider(new SwitchingProvider<CacheDatabase>(singletonCImpl, 7)));
      // The park repository delegate is not wrapped in DoubleCheck, so the placeholder forwards
      // every get() to a new construction in case 6.
      DelegateFactory.setDelegate(defaultParkRepositoryProvider, new SwitchingProvider<DefaultParkRepository>(singletonCImpl, 6));
      this.salesforceMarketingCloudManagerProvider = DoubleCheck.provider(new SwitchingProvider<SalesforceMarketingCloudManager>(singletonCImpl, 22));
      // Scoped application Context, used only by InteractionHandler in case 23. Other bindings
      // read the module's context directly.
      this.provideApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 24));
      this.interactionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<InteractionHandler>(singletonCImpl, 23));
      // Scoped, so AuthenticatorService always receives the same AccountAuthenticator.
      this.accountAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AccountAuthenticator>(singletonCImpl, 25));
    }

    @Override
    public void injectBelmeMexDiscoveryGuideApp(BelmeMexDiscoveryGuideApp belmeMexDiscoveryGuideApp) {
      injectBelmeMexDiscoveryGuideApp2(belmeMexDiscoveryGuideApp);
    }

    /**
     * Returns an empty set, so no module in this graph contributes a value for the fragment
     * getContext() flag and Hilt keeps its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call, each producing a separate retained component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Same member-injection rule as the other flags. The evaluator it gets reaches the session
     * repository through GetActiveUser.
     */
    private TelemetryFeatureFlag injectTelemetryFeatureFlag(TelemetryFeatureFlag instance) {
      FeatureFlag_MembersInjector.injectFeatureFlagEvaluator(instance, featureFlagEvaluator());
      return instance;
    }

    /**
     * Fields are set in the order written, which fixes the order of first construction. The
     * policies and logging tree come first. swrveConfig() then builds the promotions repository
     * and listener, analyticsDataAggregator() builds a park repository and the database, and the
     * marketing-cloud manager builds the session repository chain if nothing has yet.
     */
    private BelmeMexDiscoveryGuideApp injectBelmeMexDiscoveryGuideApp2(
        BelmeMexDiscoveryGuideApp instance) {
      // Three BuildTypeModule static factories with no inputs from this graph supply the thread
      // policy, VM policy and logging tree.
      BelmeMexDiscoveryGuideApp_MembersInjector.injectThreadPolicy(instance, BuildTypeModule_ProvidesThreadPolicyFactory.providesThreadPolicy());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectVmPolicy(instance, BuildTypeModule_ProvidesVmPolicyFactory.providesVmPolicy());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectTree(instance, BuildTypeModule_ProvidesTreeFactory.providesTree());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectSwrveConfig(instance, swrveConfig());
      // Same single OptimizelyManager that the feature-flag use cases receive.
      BelmeMexDiscoveryGuideApp_MembersInjector.injectOptimizelyManager(instance, providesOptimizelyProvider.get());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectAnalyticsSender(instance, analyticsSenderProvider.get());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectAnalyticsDataAggregator(instance, analyticsDataAggregator());
      BelmeMexDiscoveryGuideApp_MembersInjector.injectSwLogger(instance, bindSWLoggerProvider.get());
      // A new GetUniqueUserId for the application, separate from the one inside AnalyticsSender.
      BelmeMexDiscoveryGuideApp_MembersInjector.injectGetUniqueUserId(instance, getUniqueUserId());
      // The first get() on this provider builds the manager, whose GetActiveUser pulls in the
      // session repository and everything case 10 needs.
      BelmeMexDiscoveryGuideApp_MembersInjector.injectSalesforceMarketingCloudManager(instance, salesforceMarketingCloudManagerProvider.get());
      return instance;
    }

    /**
     * One class serves every singleton binding. The id chosen in initialize() selects a case, so a
     * new binding needs both a case here and a provider created with that id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at creation. Whether the result is cached depends on whether initialize() wrapped
       * this provider in DoubleCheck.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.swrve.sdk.messaging.SwrveEmbeddedListener 
          // Receives the scoped promotions repository, the same instance view-model promotion use
          // cases read, and a separately built message mapper.
          return (T) ApplicationModule_Companion_ProvideSwrveEmbeddedMessageListenerFactory.provideSwrveEmbeddedMessageListener(singletonCImpl.defaultPromotionsRepositoryProvider.get(), singletonCImpl.swrveEmbeddedMessageMapper());

          case 1: // com.belmemex.mobile.data.repository.DefaultPromotionsRepository 
          // Wrapped in DoubleCheck by initialize(), so this construction runs once per graph.
          return (T) new DefaultPromotionsRepository(singletonCImpl.swrveEmbeddedMessageMapper());

          case 2: // com.belmemex.mobile.wrappers.reporting.DatadogSWLogger 
          // Runs once because bindSWLoggerProvider wraps it. Calling
          // provideDatadogLoggerProvider.get() directly would construct another logger.
          return (T) ApplicationModule_Companion_ProvideDatadogLoggerFactory.provideDatadogLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.optimizely.ab.android.sdk.OptimizelyManager 
          // Wrapped in DoubleCheck, so the application and both feature-flag use cases get one
          // OptimizelyManager.
          return (T) BuildTypeModule_ProvidesOptimizelyFactory.providesOptimizely(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.belmemex.mobile.wrappers.analytics.AnalyticsSender 
          // AnalyticsSender is scoped. Its GetUniqueUserId and logger are fetched at that first
          // construction.
          return (T) new AnalyticsSender(singletonCImpl.getUniqueUserId(), singletonCImpl.bindSWLoggerProvider.get());

          case 5: // android.content.SharedPreferences 
          // Unscoped. Each Lazy wrapper around this provider calls it once, so the number of calls
          // equals the number of Lazy wrappers whose get() is used.
          return (T) DataModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.belmemex.mobile.data.repository.DefaultParkRepository 
          // Rebuilt on every get(). Each instance requests a Retrofit through parkApi(), receives
          // the one CacheDatabase, and gets a fresh set of mappers and its own Lazy preferences.
          return (T) new DefaultParkRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.parkApi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), new ParkEntityMapper(), new ParkResponseMapper(), singletonCImpl.parkDetailEntityMapper(), singletonCImpl.parkDetailResponseMapper(), new V2ParkDetailEntityMapper(), new V2ParkDetailResponseMapper(), singletonCImpl.moshi(), singletonCImpl.coralResponseMapper());

          case 7: // com.belmemex.mobile.cache.room.CacheDatabase 
          // Runs once under DoubleCheck. The callback it receives holds Lazy references back to
          // repositories that themselves need this database.
          return (T) DatabaseModule_ProvidesCacheDatabaseFactory.providesCacheDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.clearCacheDbCallback());

          case 8: // com.belmemex.mobile.data.repository.DefaultEventsRepository 
          // Builds a new repository with seven arguments. getParkCatalog() reaches the scoped
          // ecomm repository, and parkEventEntityMapper() builds another park repository.
          return (T) new DefaultEventsRepository(singletonCImpl.providesCacheDatabaseProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.eventsApi(), singletonCImpl.getParkCatalog(), singletonCImpl.parkEventResponseMapper(), singletonCImpl.parkEventEntityMapper(), singletonCImpl.baseUrlPrefs());

          case 9: // okhttp3.OkHttpClient 
          // The client is built from the logging level, six interceptors (authorization, app
          // version, QA headers, Datadog tracing, sales channel and location headers) and the
          // context. Calling this provider again while it runs would recurse, which is why code
          // below reaches OkHttpClient only through the Lazy in retrofit().
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(NetworkSettings_ProvidesLoggingLevelFactory.providesLoggingLevel(), singletonCImpl.authorizationInterceptor(), singletonCImpl.appVersionInterceptor(), singletonCImpl.qAHeadersInterceptor(), NetworkModule_ProvideDatadogNetworkTracingInterceptorFactory.provideDatadogNetworkTracingInterceptor(), singletonCImpl.salesChannelInterceptor(), singletonCImpl.locationHeadersInterceptor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.belmemex.mobile.data.repository.DefaultSessionRepository 
          // The session repository is at the centre of several chains. It needs the ecomm
          // repository, the session database, the account
          // manager, an AuthenticationManager holding the shared Aead, and SecureAuthCrypto. It is
          // also reached from AuthorizationInterceptor while OkHttpClient is being built. If a
          // DoubleCheck provider is re-entered during its own construction and the two results
          // differ, it throws IllegalStateException. So a new constructor argument that leads back
          // to this repository without a Lazy or Provider breaks startup.
          return (T) new DefaultSessionRepository(singletonCImpl.providesSessionDatabaseProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.sessionApi(), singletonCImpl.authenticationManager(), singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.defaultEcommRepositoryProvider.get(), singletonCImpl.secureAuthCryptoProvider.get(), singletonCImpl.bindSWLoggerProvider.get());

          case 11: // com.belmemex.mobile.cache.room.SessionDatabase 
          // Scoped through DoubleCheck, so the session repository and any later consumer share one
          // SessionDatabase.
          return (T) DatabaseModule_ProvidesSessionDatabaseFactory.providesSessionDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // android.accounts.AccountManager 
          // Scoped. AuthenticationManager, the session repository and AccountAuthenticator all
          // receive this one AccountManager.
          return (T) AuthenticatorModule_ProvideAccountManagerFactory.provideAccountManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.google.crypto.tink.Aead 
          // Depends on the scoped KeysetHandle from case 14, so the first Aead request also builds
          // the keyset. Both are cached afterwards.
          return (T) AuthenticatorModule_ProvideAeadFactory.provideAead(singletonCImpl.provideKeysetHandleProvider.get());

          case 14: // com.google.crypto.tink.KeysetHandle 
          // Built from the module context once, under DoubleCheck.
          return (T) AuthenticatorModule_ProvideKeysetHandleFactory.provideKeysetHandle(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.belmemex.mobile.data.repository.DefaultEcommRepository 
          // Scoped. Its API comes from a retrofit() call made at this first construction.
          return (T) new DefaultEcommRepository(singletonCImpl.ecommApi(), singletonCImpl.bindSWLoggerProvider.get());

          case 16: // com.belmemex.mobile.crypto.SecureAuthCrypto 
          // Scoped, so the key store, key-pair generator and Lazy preferences are obtained once.
          // The interceptor, session repository and bridge context all share the resulting object.
          return (T) new SecureAuthCrypto(CryptoModule_ProvideAndroidKeyStoreFactory.provideAndroidKeyStore(), singletonCImpl.keyPairGenerator(), singletonCImpl.moshi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.belmemex.mobile.wrappers.reporting.DatadogTelemetryService 
          // Built once through bindTelemetryServiceProvider. The telemetry flag built here is the
          // only TelemetryFeatureFlag in the graph.
          return (T) new DatadogTelemetryService(singletonCImpl.telemetryFeatureFlag());

          case 18: // com.belmemex.mobile.wrappers.flags.FeatureFlagRepository 
          // Scoped. Every FeatureFlagEvaluator and PopulateFeatureFlagsRepository share this
          // instance.
          return (T) FeatureFlagsModule_ProvidesFeatureFlagRepository$flags_branelinProductionReleaseFactory.providesFeatureFlagRepository$flags_branelinProductionRelease();

          case 19: // com.belmemex.mobile.location.DefaultUserLocationRepository 
          // Scoped. At its single construction it gets two use cases, each wrapping its own new
          // park repository.
          return (T) new DefaultUserLocationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getSelectedParkId(), singletonCImpl.getParkDetails());

          case 20: // com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository 
          // Unscoped and built with twelve arguments, including a new restaurant-hours repository
          // from the unscoped provider in case 21.
          return (T) new DefaultPointOfInterestRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.pointOfInterestApi(), singletonCImpl.defaultRestaurantHoursRepositoryProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.pointOfInterestEntityMapper(), singletonCImpl.pointOfInterestResponseMapper(), singletonCImpl.availabilityIndexRemoteMapper(), singletonCImpl.availabilityIndexEntityMapper(), singletonCImpl.parkAvailabilityResponseMapper(), singletonCImpl.poiAvailabilityEntityMapper(), singletonCImpl.coralResponseMapper(), singletonCImpl.bindSWLoggerProvider.get());

          case 21: // com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository 
          // Each restaurant-hours repository gets its own GetParkDate, and with it another park
          // repository, plus a new remote mapper.
          return (T) new DefaultRestaurantHoursRepository(singletonCImpl.providesCacheDatabaseProvider.get(), singletonCImpl.pointOfInterestApi(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.getParkDate(), new RestaurantHoursRemoteMapper(), singletonCImpl.restaurantHoursEntityMapper());

          case 22: // com.belmemex.mobile.push.SalesforceMarketingCloudManager 
          // Scoped. GetActiveUser and GetSelectedParkId are built once for it.
          return (T) new SalesforceMarketingCloudManager(singletonCImpl.getActiveUser(), singletonCImpl.getSelectedParkId());

          case 23: // com.belmemex.mobile.wrappers.analytics.interactions.InteractionHandler 
          // Uses the scoped Context from case 24 rather than the module context directly.
          return (T) new InteractionHandler(singletonCImpl.provideApplicationContextProvider.get(), DoubleCheck.lazy(singletonCImpl.providesSharedPreferencesProvider), singletonCImpl.bindSWLoggerProvider.get());

          case 24: // android.content.Context 
          // Passes the module context through ApplicationModule's factory. The provider in
          // initialize() caches the result.
          return (T) ApplicationModule_Companion_ProvideApplicationContextFactory.provideApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // com.belmemex.mobile.auth.AccountAuthenticator 
          // Scoped. It shares the session repository, AccountManager and Aead with the rest of the
          // graph, and gets a login intent factory built from the stored loginModule.
          return (T) new AccountAuthenticator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.defaultSessionRepositoryProvider.get(), singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.provideAeadProvider.get(), singletonCImpl.bindSWLoggerProvider.get(), singletonCImpl.loginLaunchIntentFactory());

          // Reached for any id that has no case. It throws when get() runs, not when the provider
          // is created.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
