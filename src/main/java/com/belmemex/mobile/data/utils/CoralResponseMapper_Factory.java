/*
 * Builds CoralResponseMapper objects for Dagger. Each get() call pulls a Moshi from the stored
 * provider and passes it to newInstance, which calls the mapper's constructor, so every call
 * returns a new mapper.
 */
package com.belmemex.mobile.data.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoralResponseMapper_Factory implements Factory<CoralResponseMapper> {
  private final Provider<Moshi> moshiProvider;

  public CoralResponseMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CoralResponseMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static CoralResponseMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new CoralResponseMapper_Factory(moshiProvider);
  }

  public static CoralResponseMapper newInstance(Moshi moshi) {
    return new CoralResponseMapper(moshi);
  }
}
