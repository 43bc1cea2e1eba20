/*
 * Empty module class whose only content is the inclusion of FeatureFlagsModule.
 */
package com.belmemex.mobile.wrappers.flags.di;

@dagger.Module(
  includes = FeatureFlagsModule.class
)
public final class HiltWrapper_FeatureFlagsModule {}
