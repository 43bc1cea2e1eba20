/*
 * Supplies GetV2ParkDetails to Dagger. The factory holds a ParkRepository provider, and each get()
 * fetches a repository and passes it through newInstance to the constructor, yielding a new
 * interactor per call.
 */
package com.belmemex.mobile.domain.interactor.parks;

import com.belmemex.mobile.domain.repository.ParkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetV2ParkDetails_Factory implements Factory<GetV2ParkDetails> {
  private final Provider<ParkRepository> repositoryProvider;

  public GetV2ParkDetails_Factory(Provider<ParkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetV2ParkDetails get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetV2ParkDetails_Factory create(Provider<ParkRepository> repositoryProvider) {
    return new GetV2ParkDetails_Factory(repositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository, without any provider.
   */
  public static GetV2ParkDetails newInstance(ParkRepository repository) {
    return new GetV2ParkDetails(repository);
  }
}
