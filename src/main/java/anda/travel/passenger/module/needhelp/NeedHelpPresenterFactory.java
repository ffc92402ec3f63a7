/*
 * Builds a NeedHelpPresenter for Dagger from three providers: the view, a TagRepository and an
 * OrderRepository. Each get takes one value from every provider and passes them to the constructor
 * in that order. It then runs the members injector on the new presenter. The asserts check the
 * providers only when assertions are enabled.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeedHelpPresenterFactory implements Factory<NeedHelpPresenter> {
  private final MembersInjector<NeedHelpPresenter> membersInjector;

  private final Provider<NeedHelpContract.View2> viewProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public NeedHelpPresenterFactory(
      MembersInjector<NeedHelpPresenter> membersInjector,
      Provider<NeedHelpContract.View2> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These checks are Java asserts, so with assertions off a null provider is stored and fails
    // only on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public NeedHelpPresenter get() {
    // Argument order must match the NeedHelpPresenter constructor: view, tag repository, then
    // order repository. Field injection runs after construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NeedHelpPresenter(
            viewProvider.get(),
            tagRepositoryProvider.get(),
            orderRepositoryProvider.get()));
  }

  public static Factory<NeedHelpPresenter> create(
      MembersInjector<NeedHelpPresenter> membersInjector,
      Provider<NeedHelpContract.View2> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new NeedHelpPresenterFactory(membersInjector, viewProvider, tagRepositoryProvider, orderRepositoryProvider);
  }
}
