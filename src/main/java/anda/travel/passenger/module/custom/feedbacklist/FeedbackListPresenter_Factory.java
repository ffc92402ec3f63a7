package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FeedbackListPresenter on each get(), from the view and the tag repository.
 */
public final class FeedbackListPresenter_Factory implements Factory<FeedbackListPresenter> {
  private final MembersInjector<FeedbackListPresenter> membersInjector;

  private final Provider<FeedbackListContract.View2> viewProvider;

  private final Provider<TagRepository> repositoryProvider;

  public FeedbackListPresenter_Factory(
      MembersInjector<FeedbackListPresenter> membersInjector,
      Provider<FeedbackListContract.View2> viewProvider,
      Provider<TagRepository> repositoryProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null provider surfaces
    // as an exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackListPresenter get() {
    // Constructor arguments are resolved first. Member injection runs after construction, so
    // injected fields are unset during the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackListPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<FeedbackListPresenter> create(
      MembersInjector<FeedbackListPresenter> membersInjector,
      Provider<FeedbackListContract.View2> viewProvider,
      Provider<TagRepository> repositoryProvider) {
    return new FeedbackListPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
