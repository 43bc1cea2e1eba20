/*
 * Entry point on the fragment component through which ParkSelectionFragment's @Inject fields, such
 * as its logger, are filled. Hilt_ParkSelectionFragment calls it once, on attach.
 */
package com.belmemex.mobile.core.park_selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParkSelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParkSelectionFragment_GeneratedInjector {
  void injectParkSelectionFragment(ParkSelectionFragment notificationsRequestFragment);
}
