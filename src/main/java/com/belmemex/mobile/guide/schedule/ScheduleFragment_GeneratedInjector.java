/*
 * The fragment component is cast to this interface so that it can set ScheduleFragment's @Inject
 * fields.
 */
package com.belmemex.mobile.guide.schedule;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScheduleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
