/*
 * Hilt entry point installed in FragmentComponent through which the fragment's base class injects
 * an EventDetailFragment's members.
 */
package com.belmemex.mobile.guide.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventDetailFragment_GeneratedInjector {
  /**
   * Called from the base class's inject(), at most once per instance.
   */
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
