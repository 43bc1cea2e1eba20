package com.belmemex.mobile.data.injection;

import androidx.room.RoomDatabase;
import com.belmemex.mobile.data.repository.DefaultEcommRepository;
import com.belmemex.mobile.data.repository.DefaultEventsRepository;
import com.belmemex.mobile.data.repository.DefaultParkRepository;
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository;
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository;
import dagger.Lazy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesClearCacheDbCallbackFactory implements Factory<RoomDatabase.Callback> {
  private final Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider;

  private final Provider<Lazy<DefaultEventsRepository>> eventsRepositoryProvider;

  private final Provider<Lazy<DefaultPointOfInterestRepository>> pointOfInterestRepositoryProvider;

  private final Provider<Lazy<DefaultEcommRepository>> ecommRepositoryProvider;

  private final Provider<Lazy<DefaultRestaurantHoursRepository>> restaurantHoursRepositoryProvider;

  public DataModule_ProvidesClearCacheDbCallbackFactory(Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider, Provider<Lazy<DefaultEventsRepository>> eventsRepositoryProvider, Provider<Lazy<DefaultPointOfInterestRepository>> pointOfInterestRepositoryProvider, Provider<Lazy<DefaultEcommRepository>> ecommRepositoryProvider, Provider<Lazy<DefaultRestaurantHoursRepository>> restaurantHoursRepositoryProvider) {
    this.parkRepositoryProvider = parkRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.pointOfInterestRepositoryProvider = pointOfInterestRepositoryProvider;
    this.ecommRepositoryProvider = ecommRepositoryProvider;
    this.restaurantHoursRepositoryProvider = restaurantHoursRepositoryProvider;
  }

  @Override
  public RoomDatabase.Callback get() {
    return providesClearCacheDbCallback(parkRepositoryProvider.get(), eventsRepositoryProvider.get(), pointOfInterestRepositoryProvider.get(), ecommRepositoryProvider.get(), restaurantHoursRepositoryProvider.get());
  }

  public static DataModule_ProvidesClearCacheDbCallbackFactory create(Provider<Lazy<DefaultParkRepository>> parkRepositoryProvider, Provider<Lazy<DefaultEventsRepository>> eventsRepositoryProvider, Provider<Lazy<DefaultPointOfInterestRepository>> pointOfInterestRepositoryProvider, Provider<Lazy<DefaultEcommRepository>> ecommRepositoryProvider, Provider<Lazy<DefaultRestaurantHoursRepository>> restaurantHoursRepositoryProvider) {
    return new DataModule_ProvidesClearCacheDbCallbackFactory(parkRepositoryProvider, eventsRepositoryProvider, pointOfInterestRepositoryProvider, ecommRepositoryProvider, restaurantHoursRepositoryProvider);
  }

  public static RoomDatabase.Callback providesClearCacheDbCallback(Lazy<DefaultParkRepository> parkRepository, Lazy<DefaultEventsRepository> eventsRepository, Lazy<DefaultPointOfInterestRepository> pointOfInterestRepository, Lazy<DefaultEcommRepository> ecommRepository, Lazy<DefaultRestaurantHoursRepository> restaurantHoursRepository) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesClearCacheDbCallback(parkRepository, eventsRepository, pointOfInterestRepository, ecommRepository, restaurantHoursRepository));
  }
}
