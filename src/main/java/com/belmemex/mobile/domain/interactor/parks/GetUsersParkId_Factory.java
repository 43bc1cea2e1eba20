/*
 * Builds GetUsersParkId for Dagger from two repositories, a ParkRepository and a
 * BrandsRepositoryV2. get() resolves both providers and passes them to newInstance in that order,
 * and newInstance forwards them to the GetUsersParkId constructor. create is the static way to
 * build the factory.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;
import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersParkId_Factory implements Factory<GetUsersParkId> {
  private final Provider<ParkRepository> parkRepositoryProvider;

  private final Provider<BrandsRepositoryV2> brandRepositoryProvider;

  public GetUsersParkId_Factory(Provider<ParkRepository> parkRepositoryProvider,
      Provider<BrandsRepositoryV2> brandRepositoryProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public GetUsersParkId get() {
    // The park repository is resolved first, then the brand repository. If the first provider
    // throws, the second is never asked.
    return newInstance(parkRepositoryProvider.get(), brandRepositoryProvider.get());
  }

  public static GetUsersParkId_Factory create(Provider<ParkRepository> parkRepositoryProvider,
      Provider<BrandsRepositoryV2> brandRepositoryProvider) {
    return new GetUsersParkId_Factory(parkRepositoryProvider, brandRepositoryProvider);
  }

  public static GetUsersParkId newInstance(ParkRepository parkRepository,
      BrandsRepositoryV2 brandRepository) {
    return new GetUsersParkId(parkRepository, brandRepository);
  }
}
