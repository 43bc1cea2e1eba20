/*
 * Entry point installed in the view component, which the callout's base class casts its component
 * to in order to inject the callout's fields.
 */
package com.belmemex.maps.poi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoiCalloutView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface PoiCalloutView_GeneratedInjector {
  void injectPoiCalloutView(PoiCalloutView poiCalloutView);
}
