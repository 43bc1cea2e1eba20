package com.belmemex.mobile.data.injection;

import androidx.room.RoomDatabase;
import com.belmemex.mobile.data.repository.DefaultParkRepository;
import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesClearCacheDbCallbackFactory implements Factory<RoomDatabase.Callback> {
  private final Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider;

  public DataModule_ProvidesClearCacheDbCallbackFactory(Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
  }

  @Override
  public RoomDatabase.Callback get() {
    return providesClearCacheDbCallback(parkRepositoryProvider.get());
  }

  public static DataModule_ProvidesClearCacheDbCallbackFactory create(Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider) {
    return new DataModule_ProvidesClearCacheDbCallbackFactory(parkRepositoryProvider);
  }

  public static RoomDatabase.Callback providesClearCacheDbCallback(Lazy<DefaultParkRepository> parkRepository) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesClearCacheDbCallback(parkRepository));
  }
}
