package anda.travel.passenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view and never yields null. A null view throws when requested.
 */
public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackContract.View2> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View2 get() {
    // A null view fails here, at first request, not when FeedbackModule is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View2> create(FeedbackModule module) {
    return new FeedbackModule_ProvideViewFactory(module);
  }
}
