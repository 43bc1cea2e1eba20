/*
 * Declares the method through which Hilt's fragment component fills MyVisitFragment's @Inject
 * fields. Hilt_MyVisitFragment.inject() casts the component to this interface and calls it.
 */
package com.belmemex.mobile.my_visit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyVisitFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyVisitFragment_GeneratedInjector {
  void injectMyVisitFragment(MyVisitFragment myVisitFragment);
}
