/*
 * Declares the Dagger component tree that Hilt uses for the app. SingletonC is the root, and
 * ActivityRetainedC and ServiceC sit directly under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, ViewC and FragmentC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each nested builder module makes one child a subcomponent of the component that installs it, and
 * binds that child's Builder to the matching Hilt builder interface. A parent's entry-point
 * interfaces then hand out those builders, so a child can only be built from a live parent and
 * sees every binding of its ancestors. Each component also implements the injector interfaces of
 * the Android classes injected at its level.
 */
package com.belmemex.mobile;

import com.belmemex.maps.MapViewModel_HiltModules;
import com.belmemex.maps.ParkMapFragment_GeneratedInjector;
import com.belmemex.maps.poi.PoiCalloutView_GeneratedInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailFragment_GeneratedInjector;
import com.belmemex.maps.poi.detail.PointOfInterestDetailViewModel_HiltModules;
import com.belmemex.mobile.auth.AuthenticatorModule;
import com.belmemex.mobile.auth.AuthenticatorService_GeneratedInjector;
import com.belmemex.mobile.cache.room.DatabaseModule;
import com.belmemex.mobile.core.park_selection.ParkSelectionFragment_GeneratedInjector;
import com.belmemex.mobile.core.park_selection.ParkSelectionViewModel_HiltModules;
import com.belmemex.mobile.core.ui.customviews.RestaurantHoursView_GeneratedInjector;
import com.belmemex.mobile.crypto.di.CryptoModule;
import com.belmemex.mobile.data.injection.DataModule;
import com.belmemex.mobile.debugmenu.DebugMenuActivity_GeneratedInjector;
import com.belmemex.mobile.debugmenu.DebugMenuViewModel_HiltModules;
import com.belmemex.mobile.guide.GuideFragment_GeneratedInjector;
import com.belmemex.mobile.guide.GuideViewModel_HiltModules;
import com.belmemex.mobile.guide.event.EventDetailFragment_GeneratedInjector;
import com.belmemex.mobile.guide.event.EventDetailViewModel_HiltModules;
import com.belmemex.mobile.guide.list.CategoryListFragment_GeneratedInjector;
import com.belmemex.mobile.guide.list.CategoryListViewModel_HiltModules;
import com.belmemex.mobile.guide.schedule.ScheduleFragment_GeneratedInjector;
import com.belmemex.mobile.guide.schedule.ScheduleViewModel_HiltModules;
import com.belmemex.mobile.injection.ApplicationModule;
import com.belmemex.mobile.injection.ViewModelDataBindings;
import com.belmemex.mobile.injection.ViewModelKeyModule;
import com.belmemex.mobile.login.LoginActivity_GeneratedInjector;
import com.belmemex.mobile.login.LoginModule;
import com.belmemex.mobile.login.LoginViewModel_HiltModules;
import com.belmemex.mobile.my_visit.MyVisitFragment_GeneratedInjector;
import com.belmemex.mobile.my_visit.MyVisitViewModel_HiltModules;
import com.belmemex.mobile.onboarding.OnboardingViewModel_HiltModules;
import com.belmemex.mobile.onboarding.notifications.NotificationsRequestFragment_GeneratedInjector;
import com.belmemex.mobile.onboarding.sign_in.SignInRequestFragment_GeneratedInjector;
import com.belmemex.mobile.push.BelmeMexFirebaseMessagingService_GeneratedInjector;
import com.belmemex.mobile.remote.HiltWrapper_NetworkSettings;
import com.belmemex.mobile.remote.NetworkModule;
import com.belmemex.mobile.shop.webview.BuyFragment_GeneratedInjector;
import com.belmemex.mobile.shop.webview.BuyViewModel_HiltModules;
import com.belmemex.mobile.shop.webview.ShopWebViewActivity_GeneratedInjector;
import com.belmemex.mobile.shop.webview.ShopWebViewModel_HiltModules;
import com.belmemex.mobile.wrappers.flags.di.HiltWrapper_FeatureFlagsModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BelmeMexDiscoveryGuideApp_HiltComponents {
  /**
   * Private and empty, so the class can't be instantiated; it only groups the component and module
   * types nested inside it.
   */
  private BelmeMexDiscoveryGuideApp_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          AuthenticatorModule.class,
          CryptoModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_BuildTypeModule.class,
          HiltWrapper_FeatureFlagsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_NetworkSettings.class,
          LoginModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BelmeMexDiscoveryGuideApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so an activity component is built from an existing
   * activity-retained component and sees its bindings.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder activityComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC: it sees
   * activity-retained and singleton bindings but none from ActivityC.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder viewModelComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a child of the activity component and sees no fragment
   * bindings.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder viewComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC is built from an activity component.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder fragmentComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC the only view-level component that also sees
   * fragment bindings.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component directly under the root, with no retained
   * or activity level between them.
   */
  @Module(
      subcomponents = BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder serviceComponentBuilder(
        BelmeMexDiscoveryGuideApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * This component holds each view model's KeyModule, while ViewModelC holds the matching
   * BindsModule. Both lists name the same fourteen view models and have to be kept in step when
   * one is added or removed. Because this component is the parent of both ActivityC and
   * ViewModelC, whatever it binds is shared by an activity and its view models.
   */
  @Subcomponent(
      modules = {
          BuyViewModel_HiltModules.KeyModule.class,
          CategoryListViewModel_HiltModules.KeyModule.class,
          DebugMenuViewModel_HiltModules.KeyModule.class,
          DiscoveryGuideViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MyVisitViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ParkSelectionViewModel_HiltModules.KeyModule.class,
          PointOfInterestDetailViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ShopWebViewModel_HiltModules.KeyModule.class,
          ViewModelKeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends Hilt's builder interface, which is the type ActivityRetainedCBuilderModule binds;
    // its empty body adds no setters of its own.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements one injector interface for each of four injected activities. It also implements the
   * entry points through which an activity gets its view-model factories and its fragment and view
   * builders. An activity whose injector interface isn't listed here can't be injected through
   * this component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements DiscoveryGuideActivity_GeneratedInjector,
      DebugMenuActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ShopWebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the view models' BindsModules plus ViewModelDataBindings. Its parent is
   * ActivityRetainedC, so a view model can take retained or singleton dependencies but nothing
   * bound only in ActivityC or FragmentC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          BuyViewModel_HiltModules.BindsModule.class,
          CategoryListViewModel_HiltModules.BindsModule.class,
          DebugMenuViewModel_HiltModules.BindsModule.class,
          DiscoveryGuideViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MyVisitViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ParkSelectionViewModel_HiltModules.BindsModule.class,
          PointOfInterestDetailViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          ShopWebViewModel_HiltModules.BindsModule.class,
          ViewModelDataBindings.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Reached through ViewModelCBuilderModule, which ActivityRetainedC installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs no modules and injects two custom views; as a child of ActivityC it sees activity
   * bindings but no fragment ones.
   */
  @Subcomponent
  public abstract static class ViewC implements PoiCalloutView_GeneratedInjector,
      RestaurantHoursView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements eleven fragment injector interfaces. Its only module is the view-with-fragment
   * builder module, so every binding a fragment receives comes from ActivityC, ActivityRetainedC
   * or SingletonC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ParkMapFragment_GeneratedInjector,
      PointOfInterestDetailFragment_GeneratedInjector,
      ParkSelectionFragment_GeneratedInjector,
      GuideFragment_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      CategoryListFragment_GeneratedInjector,
      ScheduleFragment_GeneratedInjector,
      MyVisitFragment_GeneratedInjector,
      NotificationsRequestFragment_GeneratedInjector,
      SignInRequestFragment_GeneratedInjector,
      BuyFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no view injector; views built from it see fragment bindings
   * on top of activity ones.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the two services listed here; being a direct child of SingletonC, they see only
   * root-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements AuthenticatorService_GeneratedInjector,
      BelmeMexFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule, which SingletonC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
