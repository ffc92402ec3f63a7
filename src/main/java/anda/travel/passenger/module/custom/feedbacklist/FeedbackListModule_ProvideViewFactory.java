package anda.travel.passenger.module.custom.feedbacklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view for the feedback list and never yields null. A null view throws when
 * requested.
 */
public final class FeedbackListModule_ProvideViewFactory implements Factory<FeedbackListContract.View2> {
  private final FeedbackListModule module;

  public FeedbackListModule_ProvideViewFactory(FeedbackListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackListContract.View2 get() {
    // A null view fails here, at first request, not when FeedbackListModule is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackListContract.View2> create(FeedbackListModule module) {
    return new FeedbackListModule_ProvideViewFactory(module);
  }
}
