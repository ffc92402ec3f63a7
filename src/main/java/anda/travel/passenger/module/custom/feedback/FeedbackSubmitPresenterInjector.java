/*
 * Dagger members injector for FeedbackSubmitPresenter: it holds an SpHelper provider and, when
 * asked to inject a presenter, passes that provider to BasePresenter_MembersInjector.injectMSP for
 * the base-class field.
 */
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
    // injectMembers only delegates to injectPresenter, so both entry points apply the same null
    // check.
    injectPresenter(instance);
  }

  private final Provider<SpHelper> spProvider;

  public FeedbackSubmitPresenterInjector(Provider<SpHelper> spProvider)
  {
    assert (spProvider != null);
    this.spProvider = spProvider;
  }

  public static MembersInjector<FeedbackSubmitPresenter> create(
      Provider<SpHelper> spProvider)
  {
    return new FeedbackSubmitPresenterInjector(spProvider);
  }

  public void injectPresenter(FeedbackSubmitPresenter presenter)
  {
    // A null presenter fails fast with a NullPointerException before the base injector is reached.
    if (presenter == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // spProvider supplies the SpHelper that is handed to the base presenter.
    BasePresenter_MembersInjector.injectMSP(presenter, spProvider);
  }

}
