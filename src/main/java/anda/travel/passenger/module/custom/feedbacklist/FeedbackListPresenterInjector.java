/*
 * Dagger members injector for FeedbackListPresenter: it keeps an SpHelper provider, stored under
 * the name schedulerProvider, and hands it to BasePresenter_MembersInjector.injectMSP for each
 * presenter it injects.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackListPresenterInjector implements MembersInjector<FeedbackListPresenter>
{
  @Override
public void injectMembers(FeedbackListPresenter instance)
  {
    injectPresenter(instance);
  }

  private final Provider<SpHelper> schedulerProvider;

  public FeedbackListPresenterInjector(Provider<SpHelper> schedulerProvider)
  {
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<FeedbackListPresenter> create(
      Provider<SpHelper> schedulerProvider)
  {
    return new FeedbackListPresenterInjector(schedulerProvider);
  }

  public void injectPresenter(FeedbackListPresenter presenter)
  {
    // Null presenters are rejected with a NullPointerException before the base injector is called;
    // injectMembers reaches this check as well.
    if (presenter == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(presenter, this.schedulerProvider);
  }

}
