/*
 * Hands out V2ParkDetailEntityMapper objects, which need no dependencies. Every get() builds a new
 * mapper, while create always returns one shared factory.
 */
package com.belmemex.mobile.data.mapper.v2;

import dagger.internal.Factory;

public final class V2ParkDetailEntityMapper_Factory implements Factory<V2ParkDetailEntityMapper> {
  @Override
  public V2ParkDetailEntityMapper get() {
    return newInstance();
  }

  public static V2ParkDetailEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static V2ParkDetailEntityMapper newInstance() {
    return new V2ParkDetailEntityMapper();
  }

  /**
   * The holder class is initialized on first access to INSTANCE, so the factory is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final V2ParkDetailEntityMapper_Factory INSTANCE = new V2ParkDetailEntityMapper_Factory();
  }
}
