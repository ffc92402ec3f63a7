/*
 * Sets the SpHelper-backed field that CustomPresenter inherits from BasePresenter, through the
 * shared BasePresenter injector helper. DaggerCustomComponent passes this injector into the
 * presenter factory.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPresenter_MembersInjector implements MembersInjector<CustomPresenter> {
  private final Provider<SpHelper> spProvider;

  public CustomPresenter_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CustomPresenter> create(Provider<SpHelper> spProvider) {
    return new CustomPresenter_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(CustomPresenter instance) {
    // A null instance fails at once with NullPointerException instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to BasePresenter_MembersInjector.injectMSP, so the field is set by the base-class
    // helper from spProvider.
    BasePresenter_MembersInjector.injectMSP(instance, spProvider);
  }
}
