package anda.travel.passenger.module.custom.feedback;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the one view given at construction to everything injected from this module.
 */
@Module
public class FeedbackModule {
  private final FeedbackContract.View2 view;

  public FeedbackModule(FeedbackContract.View2 view) {
    this.view = view;
  }

  @Provides
  FeedbackContract.View2 provideView() {
    return view;
  }
}
