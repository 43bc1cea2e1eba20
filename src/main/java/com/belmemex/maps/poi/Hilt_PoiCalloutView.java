/*
 * Base view for the POI callout that has Hilt inject its fields from each constructor, before any
 * subclass initializer runs. The component manager is created lazily on first use. The injected
 * flag lets inject do its work at most once per instance.
 */
package com.belmemex.maps.poi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_PoiCalloutView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_PoiCalloutView(Context context) {
    super(context);
    inject();
  }

  Hilt_PoiCalloutView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PoiCalloutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // With no fragment bindings, this view's component is built from the hosting activity's
    // component rather than a fragment's.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on the first call and kept for later calls, with no locking here.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting, so any later call to inject does nothing.
    if (!injected) {
      injected = true;
      ((PoiCalloutView_GeneratedInjector) this.generatedComponent()).injectPoiCalloutView(UnsafeCasts.<PoiCalloutView>unsafeCast(this));
    }
  }
}
