/*
 * Fills the field GuideListPresenter inherits from BasePresenter by delegating to
 * BasePresenter_MembersInjector.injectMSP with the SpHelper provider. GuideListPresenter declares
 * no injected fields of its own, so this inherited field is the only one set here.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideListPresenter_MembersInjector implements MembersInjector<GuideListPresenter> {
  private final Provider<SpHelper> dataManagerProvider;

  public GuideListPresenter_MembersInjector(Provider<SpHelper> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GuideListPresenter> create(Provider<SpHelper> dataManagerProvider) {
    return new GuideListPresenter_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(GuideListPresenter instance) {
    // A null instance fails immediately, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMSP(instance, dataManagerProvider);
  }
}
