/*
 * Sets the feature-flag field of a PoiCalloutView. The constructor and create only keep the
 * Provider, so no flag is fetched until injectMembers runs. Each injectMembers call asks the
 * Provider once and passes the result to the static setter, which writes it straight into the
 * view's field.
 */
package com.belmemex.maps.poi;

import com.belmemex.mobile.wrappers.flags.impl.bool.AdddBannerCardsFeatureFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiCalloutView_MembersInjector implements MembersInjector<PoiCalloutView> {
  private final Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider;

  public PoiCalloutView_MembersInjector(
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    this.adddBannerCardsFeatureFlagProvider = adddBannerCardsFeatureFlagProvider;
  }

  public static MembersInjector<PoiCalloutView> create(
      Provider<AdddBannerCardsFeatureFlag> adddBannerCardsFeatureFlagProvider) {
    return new PoiCalloutView_MembersInjector(adddBannerCardsFeatureFlagProvider);
  }

  @Override
  public void injectMembers(PoiCalloutView instance) {
    injectAdddBannerCardsFeatureFlag(instance, adddBannerCardsFeatureFlagProvider.get());
  }

  /**
   * Stores the value as given, including null, and can be called alone to set the field without
   * any Provider.
   */
  public static void injectAdddBannerCardsFeatureFlag(PoiCalloutView instance,
      AdddBannerCardsFeatureFlag adddBannerCardsFeatureFlag) {
    instance.adddBannerCardsFeatureFlag = adddBannerCardsFeatureFlag;
  }
}
