/*
 * Builds a PersonPresenter for Dagger. Each get() pulls the view and the UserRepository from their
 * providers, passes them to the presenter constructor in that order, then runs the members
 * injector on the new object before returning it. No instance is kept, so every call yields a
 * fresh presenter.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<PersonPresenter> {
  private final MembersInjector<PersonPresenter> membersInjector;

  private final Provider<PersonContract.View> personViewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PresenterFactory(
      MembersInjector<PersonPresenter> membersInjector,
      Provider<PersonContract.View> personViewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert personViewProvider != null;
    this.personViewProvider = personViewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonPresenter get() {
    // injectMembers fills the presenter's injectable members after construction and returns that
    // same object, so they are set by the time get() returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PersonPresenter(
            personViewProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<PersonPresenter> create(
      MembersInjector<PersonPresenter> membersInjector,
      Provider<PersonContract.View> personViewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PresenterFactory(membersInjector, personViewProvider, userRepositoryProvider);
  }
}
