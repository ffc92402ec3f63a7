/*
 * Creates a fresh KinshipBindPresenter on each get. It takes the bind view and the UserRepository
 * from their providers, calls the presenter constructor with them, then lets the members injector
 * fill the presenter's injected fields before handing it back. The static create method is how the
 * component wires the three dependencies in.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KinshipBindPresenter_Factory implements Factory<KinshipBindPresenter> {
  private final MembersInjector<KinshipBindPresenter> membersInjector;

  private final Provider<KinshipBindContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public KinshipBindPresenter_Factory(
      MembersInjector<KinshipBindPresenter> membersInjector,
      Provider<KinshipBindContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public KinshipBindPresenter get() {
    // Field injection runs after the constructor, so injected fields are still unset while the
    // constructor body executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipBindPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<KinshipBindPresenter> create(
      MembersInjector<KinshipBindPresenter> membersInjector,
      Provider<KinshipBindContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new KinshipBindPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
