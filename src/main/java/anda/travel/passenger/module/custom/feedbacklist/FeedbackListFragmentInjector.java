/*
 * Dagger members injector for FeedbackListFragment: it fills the fragment's presenter field from
 * the presenter provider, calling get on each injection.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListFragmentInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<FeedbackListPresenter> presenterProvider;

  public FeedbackListFragmentInjector(
      Provider<FeedbackListPresenter> presenterProvider) {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackListFragment> create(
      Provider<FeedbackListPresenter> presenterProvider) {
    return new FeedbackListFragmentInjector(presenterProvider);
  }

  /**
   * Static variant that takes its own provider and performs no null check on the instance.
   */
  public static void injectPresenter(FeedbackListFragment instance, Provider<FeedbackListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(FeedbackListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = this.presenterProvider.get();
  }
}
