/*
 * Dagger factory that creates a new ChangeaddressPresenter on every get call from the view and
 * address repository providers, in that order. It then hands the instance to the members injector,
 * so field injection follows construction. The static create method only wraps the constructor.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.data.address.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeaddressPresenter_Factory implements Factory<ChangeaddressPresenter> {
  private final MembersInjector<ChangeaddressPresenter> membersInjector;

  private final Provider<ChangeaddressContract.ChangeaddressView> viewProvider;

  private final Provider<AddressRepository> repositoryProvider;

  public ChangeaddressPresenter_Factory(
      MembersInjector<ChangeaddressPresenter> membersInjector,
      Provider<ChangeaddressContract.ChangeaddressView> viewProvider,
      Provider<AddressRepository> repositoryProvider) {
    // Active only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangeaddressPresenter get() {
    // Both providers are queried afresh on every call, so their scoping decides whether presenters
    // share the same view or repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChangeaddressPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<ChangeaddressPresenter> create(
      MembersInjector<ChangeaddressPresenter> membersInjector,
      Provider<ChangeaddressContract.ChangeaddressView> viewProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new ChangeaddressPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
