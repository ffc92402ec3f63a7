package anda.travel.passenger.data.j.a;

import dagger.internal.Factory;

/**
 * Dependency-free Dagger factory held as a one-value enum; create() returns INSTANCE, and get()
 * builds a new LocalOrderDataSource on each call.
 */
public enum LocalOrderDataSourceFactory implements Factory<LocalOrderDataSource> {
  INSTANCE;

  @Override
  public LocalOrderDataSource get() {
    return new LocalOrderDataSource();
  }

  public static Factory<LocalOrderDataSource> create() {
    return INSTANCE;
  }
}
