/*
 * Produces a new KinshipEditPresenter on every get. The edit view and the UserRepository are read
 * from the providers handed to the constructor, the presenter is built from them, and the members
 * injector completes its injected fields before it is returned. create is the static entry that
 * builds this factory from the same providers.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KinshipEditPresenterFactory implements Factory<KinshipEditPresenter> {
  private final MembersInjector<KinshipEditPresenter> membersInjector;

  private final Provider<KinshipEditContract.KinshipEditViewContract> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public KinshipEditPresenterFactory(
      MembersInjector<KinshipEditPresenter> membersInjector,
      Provider<KinshipEditContract.KinshipEditViewContract> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public KinshipEditPresenter get() {
    // Constructor arguments are resolved first and field injection second, so nothing injected
    // into fields is available inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KinshipEditPresenter(
            viewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<KinshipEditPresenter> create(
      MembersInjector<KinshipEditPresenter> membersInjector,
      Provider<KinshipEditContract.KinshipEditViewContract> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new KinshipEditPresenterFactory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
