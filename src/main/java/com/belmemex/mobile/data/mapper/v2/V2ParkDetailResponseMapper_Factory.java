/*
 * Follows the same pattern for V2ParkDetailResponseMapper: no dependencies, a new mapper on each
 * get(), and one shared factory returned by create.
 */
package com.belmemex.mobile.data.mapper.v2;

import dagger.internal.Factory;

public final class V2ParkDetailResponseMapper_Factory implements Factory<V2ParkDetailResponseMapper> {
  @Override
  public V2ParkDetailResponseMapper get() {
    return newInstance();
  }

  public static V2ParkDetailResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static V2ParkDetailResponseMapper newInstance() {
    return new V2ParkDetailResponseMapper();
  }

  /**
   * JVM class initialization makes the single creation of INSTANCE thread-safe without any locking
   * in create.
   */
  private static final class InstanceHolder {
    private static final V2ParkDetailResponseMapper_Factory INSTANCE = new V2ParkDetailResponseMapper_Factory();
  }
}
