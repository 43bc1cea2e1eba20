/*
 * Registers BuyViewModel with Hilt in two halves that must agree on one string, the class's full
 * name. BindsModule puts the view model into the view-model map under that key, inside the
 * view-model component. KeyModule adds the same key, in the activity-retained component, to the
 * key set Hilt's view model factory checks.
 */
package com.belmemex.mobile.shop.webview;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import java.lang.String;

@OriginatingElement(
    topLevelClass = BuyViewModel.class
)
public final class BuyViewModel_HiltModules {
  /**
   * A private constructor, since the class only groups the two modules.
   */
  private BuyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: Dagger passes the injected BuyViewModel through as a ViewModel. Its
     * key must equal the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.belmemex.mobile.shop.webview.BuyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BuyViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.belmemex.mobile.shop.webview.BuyViewModel";
    }
  }
}
