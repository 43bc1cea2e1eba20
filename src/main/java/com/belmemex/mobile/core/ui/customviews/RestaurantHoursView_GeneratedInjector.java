/*
 * Entry point installed in Hilt's view component, through which a RestaurantHoursView gets its
 * injected members.
 */
package com.belmemex.mobile.core.ui.customviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestaurantHoursView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface RestaurantHoursView_GeneratedInjector {
  /**
   * The view component implements this to fill the given view's injected members.
   */
  void injectRestaurantHoursView(RestaurantHoursView restaurantHoursView);
}
