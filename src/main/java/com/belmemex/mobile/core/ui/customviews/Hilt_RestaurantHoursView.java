/*
 * Base for RestaurantHoursView that injects its fields from the view's Hilt component. Each of the
 * four constructors first completes LinearLayout's setup and then injects. The component manager
 * is made on first use, and the injected flag limits injection to once.
 */
package com.belmemex.mobile.core.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import java.lang.Object;
import java.lang.Override;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_RestaurantHoursView extends LinearLayout implements GeneratedComponentManagerHolder {
  /**
   * Created lazily on first use, with no lock or volatile.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_RestaurantHoursView(Context context) {
    super(context);
    // Runs before the subclass constructor body, so injected fields are already set when that body
    // runs.
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  Hilt_RestaurantHoursView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // False means no fragment bindings are expected, so the view's component comes from its
    // context without needing a host fragment.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // Keeps injection to one run per view instance.
    if (!injected) {
      injected = true;
      ((RestaurantHoursView_GeneratedInjector) this.generatedComponent()).injectRestaurantHoursView(UnsafeCasts.<RestaurantHoursView>unsafeCast(this));
    }
  }
}
