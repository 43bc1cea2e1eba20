/*
 * Hilt entry point in FragmentComponent that the category list's base class uses to inject a
 * CategoryListFragment.
 */
package com.belmemex.mobile.guide.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryListFragment_GeneratedInjector {
  void injectCategoryListFragment(CategoryListFragment notificationsRequestFragment);
}
