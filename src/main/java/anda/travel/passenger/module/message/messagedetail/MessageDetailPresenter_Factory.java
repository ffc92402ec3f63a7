/*
 * Builds a MessageDetailPresenter for Dagger. Each get takes a view and a PassengersRepository
 * from their providers and calls the constructor. It then runs the members injector on the result.
 * The provider null checks are asserts and run only with assertions enabled.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.data.passenger.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final MembersInjector<MessageDetailPresenter> membersInjector;

  private final Provider<MessageDetailContract.View2> viewProvider;

  private final Provider<PassengersRepository> repositoryProvider;

  public MessageDetailPresenter_Factory(
      MembersInjector<MessageDetailPresenter> membersInjector,
      Provider<MessageDetailContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageDetailPresenter get() {
    // The constructor receives its arguments before the members injector runs, so field-injected
    // members are not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MessageDetailPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<MessageDetailPresenter> create(
      MembersInjector<MessageDetailPresenter> membersInjector,
      Provider<MessageDetailContract.View2> viewProvider,
      Provider<PassengersRepository> repositoryProvider) {
    return new MessageDetailPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
