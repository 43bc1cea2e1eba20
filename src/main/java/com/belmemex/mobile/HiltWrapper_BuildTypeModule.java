package com.belmemex.mobile;

/**
 * Exists only to include BuildTypeModule, which is internal, in the Hilt graph.
 */
@dagger.Module(
  includes = BuildTypeModule.class
)
public final class HiltWrapper_BuildTypeModule {}
