/*
 * Injects three fields into an existing RestaurantHoursView: a UI model mapper, a restaurant-hours
 * feature flag and a logger. create captures one provider per field. injectMembers reads each
 * provider once and routes the value through a matching static setter. A caller can also use any
 * setter alone to set a single field.
 */
package com.belmemex.mobile.core.ui.customviews;

import com.belmemex.mobile.wrappers.flags.impl.bool.RestaurantHoursFeatureFlag;
import com.belmemex.mobile.wrappers.reporting.SWLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantHoursView_MembersInjector implements MembersInjector<RestaurantHoursView> {
  private final Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider;

  private final Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider;

  private final Provider<SWLogger> swLoggerProvider;

  public RestaurantHoursView_MembersInjector(
      Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider,
      Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    this.uiModelMapperProvider = uiModelMapperProvider;
    this.restaurantHoursFeatureFlagProvider = restaurantHoursFeatureFlagProvider;
    this.swLoggerProvider = swLoggerProvider;
  }

  public static MembersInjector<RestaurantHoursView> create(
      Provider<RestaurantHoursUiModelMapper> uiModelMapperProvider,
      Provider<RestaurantHoursFeatureFlag> restaurantHoursFeatureFlagProvider,
      Provider<SWLogger> swLoggerProvider) {
    return new RestaurantHoursView_MembersInjector(uiModelMapperProvider, restaurantHoursFeatureFlagProvider, swLoggerProvider);
  }

  @Override
  public void injectMembers(RestaurantHoursView instance) {
    // The fields are set in a fixed order: mapper, then flag, then logger. If a provider throws,
    // the sequence stops and the later fields stay unset.
    injectUiModelMapper(instance, uiModelMapperProvider.get());
    injectRestaurantHoursFeatureFlag(instance, restaurantHoursFeatureFlagProvider.get());
    injectSwLogger(instance, swLoggerProvider.get());
  }

  public static void injectUiModelMapper(RestaurantHoursView instance,
      RestaurantHoursUiModelMapper uiModelMapper) {
    // Each setter writes the field directly, so these view fields must stay non-private. No setter
    // checks the value for null before assigning it.
    instance.uiModelMapper = uiModelMapper;
  }

  public static void injectRestaurantHoursFeatureFlag(RestaurantHoursView instance,
      RestaurantHoursFeatureFlag restaurantHoursFeatureFlag) {
    instance.restaurantHoursFeatureFlag = restaurantHoursFeatureFlag;
  }

  public static void injectSwLogger(RestaurantHoursView instance, SWLogger swLogger) {
    instance.swLogger = swLogger;
  }
}
