/*
 * A Dagger Factory that wraps whatever BusRemoteDataSource its provider returns in a new
 * BusRepository on every get call.
 */
package anda.travel.passenger.data.bus;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BusRepositoryFactory implements Factory<BusRepository> {
  private final Provider<BusRemoteDataSource> dataSourceProvider;

  public BusRepositoryFactory(Provider<BusRemoteDataSource> dataSourceProvider) {
    // Checked only when Java assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BusRepository get() {
    return new BusRepository(dataSourceProvider.get());
  }

  public static Factory<BusRepository> create(Provider<BusRemoteDataSource> dataSourceProvider) {
    return new BusRepositoryFactory(dataSourceProvider);
  }
}
