/*
 * Builds a MessagePresenter for Dagger. Each get takes a view and a PassengersRepository from
 * their providers and passes them to the constructor. It then runs the members injector on the new
 * object. The null checks on the providers are Java asserts, so they run only when assertions are
 * enabled.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.data.passenger.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<MessageContract.View2> viewProvider;

  private final Provider<PassengersRepository> repositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // Constructor injection comes first and field injection second, so the presenter's injected
    // fields are still unset while its constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessagePresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<MessageContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    return new MessagePresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
