package anda.travel.passenger.data.i;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory whose get() builds a NetworkStateMonitor from the Context supplied by its
 * provider.
 */
public final class NetworkStateMonitorFactory implements Factory<NetworkStateMonitor> {
  private final Provider<Context> contextProvider;

  public NetworkStateMonitorFactory(
      Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateMonitor get() {
    // Each call constructs a new monitor and asks the provider for a context again; this factory
    // keeps no instance.
    return new NetworkStateMonitor(contextProvider.get());
  }

  public static Factory<NetworkStateMonitor> create(
      Provider<Context> contextProvider) {
    return new NetworkStateMonitorFactory(contextProvider);
  }
}
