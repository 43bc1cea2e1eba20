/*
 * Declares the injection method the activity component implements; Hilt_ShopWebViewActivity casts
 * its component to this type to fill ShopWebViewActivity's @Inject fields.
 */
package com.belmemex.mobile.shop.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShopWebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShopWebViewActivity_GeneratedInjector {
  void injectShopWebViewActivity(ShopWebViewActivity shopWebViewActivity);
}
