package anda.travel.passenger.module.airport;

import anda.travel.passenger.data.home.HomeUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportAdapterMembersInjector implements MembersInjector<AirportAdapter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  public AirportAdapterMembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider) {
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
  }

  public static MembersInjector<AirportAdapter> create(
      Provider<HomeUIManager> homeUIManagerProvider) {
    return new AirportAdapterMembersInjector(homeUIManagerProvider);
  }

  @Override
  public void injectMembers(AirportAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeUIManager = homeUIManagerProvider.get();
  }
}
