/*
 * Sets the SpHelper field that ChangeaddressPresenter inherits from BasePresenter by handing the
 * write to BasePresenter_MembersInjector.injectMSP. DaggerChangeaddressComponent passes this
 * injector to the presenter factory together with a provider backed by AppComponent.sp().
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeaddressPresenter_MembersInjector implements MembersInjector<ChangeaddressPresenter> {
  private final Provider<SpHelper> mspProvider;

  public ChangeaddressPresenter_MembersInjector(Provider<SpHelper> mspProvider) {  
    assert mspProvider != null;
    this.mspProvider = mspProvider;
  }

  public static MembersInjector<ChangeaddressPresenter> create(Provider<SpHelper> mspProvider) {  
    return new ChangeaddressPresenter_MembersInjector(mspProvider);
  }

  @Override
  public void injectMembers(ChangeaddressPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited field is set here; view and repository come in through the presenter's
    // @Inject constructor.
    BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
  }
}
