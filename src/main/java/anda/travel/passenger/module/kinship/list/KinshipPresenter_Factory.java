/*
 * Creates a KinshipListPresenter on each get from the View2 and UserRepository providers, then
 * passes it through the members injector so its injected fields are set before it is returned.
 * create takes the same three arguments as the constructor.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KinshipPresenter_Factory implements Factory<KinshipListPresenter> {
  private final MembersInjector<KinshipListPresenter> membersInjector;

  private final Provider<KinshipListContract.View2> provideViewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public KinshipPresenter_Factory(
      MembersInjector<KinshipListPresenter> membersInjector,
      Provider<KinshipListContract.View2> provideViewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // With assertions disabled these checks do nothing, so a null provider would only surface as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provideViewProvider != null;
    this.provideViewProvider = provideViewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public KinshipListPresenter get() {
    // Each call yields a distinct presenter; any reuse has to come from a scoped provider wrapped
    // around this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipListPresenter(
            provideViewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<KinshipListPresenter> create(
      MembersInjector<KinshipListPresenter> membersInjector,
      Provider<KinshipListContract.View2> provideViewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new KinshipPresenter_Factory(membersInjector, provideViewProvider, userRepositoryProvider);
  }
}
