/*
 * Fills FeedbackFragment's presenter field from a provider. DaggerFeedbackComponent creates this
 * injector with its presenter provider and calls injectMembers from inject. Each injection asks
 * the provider again, so the fragment gets whatever instance the provider yields at that moment.
 */
package anda.travel.passenger.module.custom.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackSubmitPresenter> presenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackSubmitPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider surfaces
    // later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<FeedbackSubmitPresenter> presenterProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null fragment fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field without the null check on the instance.
   */
  public static void injectPresenter(
      FeedbackFragment instance, Provider<FeedbackSubmitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
