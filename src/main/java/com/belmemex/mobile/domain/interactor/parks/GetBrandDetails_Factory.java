/*
 * Supplies GetBrandDetails to Dagger, wiring in a BrandsRepositoryV2 taken from the stored
 * provider on every get() call. create builds the factory, and newInstance builds the interactor
 * directly from a repository.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBrandDetails_Factory implements Factory<GetBrandDetails> {
  private final Provider<BrandsRepositoryV2> repositoryProvider;

  public GetBrandDetails_Factory(Provider<BrandsRepositoryV2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBrandDetails get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBrandDetails_Factory create(Provider<BrandsRepositoryV2> repositoryProvider) {
    return new GetBrandDetails_Factory(repositoryProvider);
  }

  /**
   * Each call returns a new GetBrandDetails.
   */
  public static GetBrandDetails newInstance(BrandsRepositoryV2 repository) {
    return new GetBrandDetails(repository);
  }
}
