/*
 * Builds a new KinshipDetailPresenter for each get call, passing the View2 and UserRepository
 * taken from the stored providers into its constructor. The members injector then sets any
 * injected fields on that instance, and the injected presenter is what get returns. create wraps
 * the same three arguments.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KinshipDetailPresenter_Factory implements Factory<KinshipDetailPresenter> {
  private final MembersInjector<KinshipDetailPresenter> membersInjector;

  private final Provider<KinshipDetailContract.View2> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public KinshipDetailPresenter_Factory(
      MembersInjector<KinshipDetailPresenter> membersInjector,
      Provider<KinshipDetailContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public KinshipDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipDetailPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<KinshipDetailPresenter> create(
      MembersInjector<KinshipDetailPresenter> membersInjector,
      Provider<KinshipDetailContract.View2> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new KinshipDetailPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
