/*
 * Dagger factory that builds a new SettingPresenter on every get call. It pulls the view, the user
 * repository and the address repository from their providers in that order and passes them to the
 * constructor. It then runs the members injector on the finished object, so constructor arguments
 * are set before any injected fields. The static create method is only a shorthand for the
 * constructor.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingContract.View2> contractProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View2> contractProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later, on the first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contractProvider != null;
    this.contractProvider = contractProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // The providers are asked again on every call, so their own scoping decides whether presenters
    // share a view or repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(
            contractProvider.get(),
            userRepositoryProvider.get(),
            addressRepositoryProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View2> contractProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new SettingPresenter_Factory(membersInjector, contractProvider, userRepositoryProvider, addressRepositoryProvider);
  }
}
