package anda.travel.passenger.module.custom.feedbacklist;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the one view given at construction to everything injected from this module.
 */
@Module
public class FeedbackListModule {
  private final FeedbackListContract.View2 view;

  public FeedbackListModule(FeedbackListContract.View2 view) {
    this.view = view;
  }

  @Provides
  FeedbackListContract.View2 provideView() {
    return view;
  }
}
