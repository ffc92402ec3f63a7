/*
 * Sets ConfirmItemAdapter.homeUIManager from a provider, asking it for a value on each injection.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.home.HomeUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmItemAdapterMembersInjector implements MembersInjector<ConfirmItemAdapter> {
  private final Provider<HomeUIManager> homeUIManagerProvider;

  public ConfirmItemAdapterMembersInjector(
      Provider<HomeUIManager> homeUIManagerProvider) {
    // Checked only when Java assertions are on; otherwise a null provider fails at injection.
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
  }

  public static MembersInjector<ConfirmItemAdapter> create(
      Provider<HomeUIManager> homeUIManagerProvider) {
    return new ConfirmItemAdapterMembersInjector(homeUIManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmItemAdapter instance) {
    // A null adapter throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeUIManager = homeUIManagerProvider.get();
  }
}
