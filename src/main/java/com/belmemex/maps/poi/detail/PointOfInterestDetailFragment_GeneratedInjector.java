/*
 * Entry point installed in the fragment component, which the detail fragment's base class casts
 * its component to in order to inject the fragment's fields.
 */
package com.belmemex.maps.poi.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PointOfInterestDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PointOfInterestDetailFragment_GeneratedInjector {
  void injectPointOfInterestDetailFragment(PointOfInterestDetailFragment pointOfInterestDetailFragment);
}
