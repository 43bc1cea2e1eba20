/*
 * Hilt installs this entry point in the singleton component; the app's generated base class casts
 * the component to it to fill the app's @Inject fields.
 */
package com.belmemex.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BelmeMexDiscoveryGuideApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BelmeMexDiscoveryGuideApp_GeneratedInjector {
  void injectBelmeMexDiscoveryGuideApp(BelmeMexDiscoveryGuideApp belmeMexDiscoveryGuideApp);
}
