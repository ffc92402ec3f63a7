package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackSubmitPresenterInjector implements MembersInjector<FeedbackSubmitPresenter>
{
  @Override
public void injectMembers(FeedbackSubmitPresenter instance)
  {
    // Only the base presenter's members are injected; the view and repository come through the
    // constructor.
    injectPresenter(instance);
  }

  private final Provider<SpHelper> schedulerProvider;

  public FeedbackSubmitPresenterInjector(Provider<SpHelper> schedulerProvider)
  {
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<FeedbackSubmitPresenter> create(
      Provider<SpHelper> schedulerProvider)
  {
    return new FeedbackSubmitPresenterInjector(schedulerProvider);
  }

  public void injectPresenter(FeedbackSubmitPresenter presenter)
  {
    // Injecting into null fails at once with an exception rather than failing later inside the
    // base injector.
    if (presenter == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Despite its name, schedulerProvider supplies an SpHelper, which is handed to the base
    // presenter.
    BasePresenter_MembersInjector.injectMSP(presenter, schedulerProvider);
  }

}
