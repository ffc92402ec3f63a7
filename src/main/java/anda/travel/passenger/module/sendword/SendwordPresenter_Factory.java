/*
 * Supplies SendwordPresenter to Dagger from a TagRepository provider and a view provider. Each
 * get() builds a new presenter and runs the members injector on it before returning it, so calls
 * share nothing beyond what the providers return.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendwordPresenter_Factory implements Factory<SendwordPresenter> {
  private final MembersInjector<SendwordPresenter> membersInjector;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<SendwordContract.View> viewProvider;

  public SendwordPresenter_Factory(
      MembersInjector<SendwordPresenter> membersInjector,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SendwordContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendwordPresenter get() {
    // Unlike the other presenter factories here, this one passes the repository before the view,
    // matching SendwordPresenter's constructor order. Swapping the two arguments would not
    // compile, since their types differ.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SendwordPresenter(
            tagRepositoryProvider.get(),
            viewProvider.get()));
  }

  public static Factory<SendwordPresenter> create(
      MembersInjector<SendwordPresenter> membersInjector,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SendwordContract.View> viewProvider) {
    return new SendwordPresenter_Factory(membersInjector, tagRepositoryProvider, viewProvider);
  }
}
