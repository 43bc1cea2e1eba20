/*
 * Hilt installs this entry point in the activity component; the activity's generated base class
 * casts its component to it to fill the activity's @Inject fields.
 */
package com.belmemex.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DiscoveryGuideActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DiscoveryGuideActivity_GeneratedInjector {
  void injectDiscoveryGuideActivity(DiscoveryGuideActivity discoveryGuideActivity);
}
