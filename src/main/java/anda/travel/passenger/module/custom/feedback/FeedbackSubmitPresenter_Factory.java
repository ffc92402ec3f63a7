package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FeedbackSubmitPresenter on each get(), from the view and the tag repository.
 */
public final class FeedbackSubmitPresenter_Factory implements Factory<FeedbackSubmitPresenter> {
  private final MembersInjector<FeedbackSubmitPresenter> membersInjector;

  private final Provider<FeedbackContract.View2> viewProvider;

  private final Provider<TagRepository> repositoryProvider;

  public FeedbackSubmitPresenter_Factory(
      MembersInjector<FeedbackSubmitPresenter> membersInjector,
      Provider<FeedbackContract.View2> viewProvider,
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
  public FeedbackSubmitPresenter get() {
    // Constructor arguments are resolved first. Member injection runs after construction, so
    // injected fields are unset during the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedbackSubmitPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<FeedbackSubmitPresenter> create(
      MembersInjector<FeedbackSubmitPresenter> membersInjector,
      Provider<FeedbackContract.View2> viewProvider,
      Provider<TagRepository> repositoryProvider) {
    return new FeedbackSubmitPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
