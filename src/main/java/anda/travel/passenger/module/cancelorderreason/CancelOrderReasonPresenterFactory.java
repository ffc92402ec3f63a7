/*
 * Builds a new CancelOrderReasonPresenter on every get(). It needs three collaborators, each read
 * from its provider at that moment: the view, the OrderRepository and the TagRepository. They are
 * passed to the constructor in that order. Then the members injector fills the presenter's
 * field-injected members before the instance is returned, so those fields are not set while the
 * constructor runs.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelOrderReasonPresenterFactory implements Factory<CancelOrderReasonPresenter> {
  private final MembersInjector<CancelOrderReasonPresenter> membersInjector;

  private final Provider<CancelOrderReasonContract.View2> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public CancelOrderReasonPresenterFactory(
      MembersInjector<CancelOrderReasonPresenter> membersInjector,
      Provider<CancelOrderReasonContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // These asserts only check anything with assertions enabled. Without them, a null provider is
    // stored and only fails inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public CancelOrderReasonPresenter get() {
    // The constructor order is view, order repository, tag repository. It must match
    // CancelOrderReasonPresenter's constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CancelOrderReasonPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            tagRepositoryProvider.get()));
  }

  public static Factory<CancelOrderReasonPresenter> create(
      MembersInjector<CancelOrderReasonPresenter> membersInjector,
      Provider<CancelOrderReasonContract.View2> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // Forwards all four arguments to the constructor unchanged.
    return new CancelOrderReasonPresenterFactory(membersInjector, viewProvider, orderRepositoryProvider, tagRepositoryProvider);
  }
}
