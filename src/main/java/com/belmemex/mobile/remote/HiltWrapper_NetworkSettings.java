package com.belmemex.mobile.remote;

/**
 * Exists only to include NetworkSettings in the Hilt graph.
 */
@dagger.Module(
  includes = NetworkSettings.class
)
public final class HiltWrapper_NetworkSettings {}
