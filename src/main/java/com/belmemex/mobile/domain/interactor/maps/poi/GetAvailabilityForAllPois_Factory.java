/*
 * Lets Dagger build GetAvailabilityForAllPois from a PointOfInterestRepository. get() asks the
 * stored provider for a repository and passes it to newInstance, which calls the constructor, so
 * each call yields a new interactor.
 */
package com.belmemex.mobile.domain.interactor.maps.poi;

import com.belmemex.mobile.domain.repository.PointOfInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailabilityForAllPois_Factory implements Factory<GetAvailabilityForAllPois> {
  private final Provider<PointOfInterestRepository> repositoryProvider;

  public GetAvailabilityForAllPois_Factory(
      Provider<PointOfInterestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAvailabilityForAllPois get() {
    // The repository is fetched at call time, not when the factory is built. The provider is not
    // touched until get() is invoked.
    return newInstance(repositoryProvider.get());
  }

  public static GetAvailabilityForAllPois_Factory create(
      Provider<PointOfInterestRepository> repositoryProvider) {
    return new GetAvailabilityForAllPois_Factory(repositoryProvider);
  }

  public static GetAvailabilityForAllPois newInstance(PointOfInterestRepository repository) {
    return new GetAvailabilityForAllPois(repository);
  }
}
