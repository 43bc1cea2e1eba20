/*
 * Entry point installed in the fragment component. The fragment casts its component to this
 * interface and calls the method to fill its injected members.
 */
package com.belmemex.maps;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParkMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParkMapFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, from inject in Hilt_ParkMapFragment.
   */
  void injectParkMapFragment(ParkMapFragment parkMapFragment);
}
