/*
 * Fills a CostDetailFragment's presenter and SpHelper fields, calling each provider's get() once
 * per injection. injectMembers rejects a null fragment with a NullPointerException. The two static
 * helpers each set one field and skip that check.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostDetailFragment_MembersInjector
    implements MembersInjector<CostDetailFragment> {
  private final Provider<CostDetailPresenter> presenterProvider;

  private final Provider<SpHelper> spProvider;

  public CostDetailFragment_MembersInjector(
      Provider<CostDetailPresenter> presenterProvider, Provider<SpHelper> spProvider) {
    // These asserts take effect only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<CostDetailFragment> create(
      Provider<CostDetailPresenter> presenterProvider, Provider<SpHelper> spProvider) {
    return new CostDetailFragment_MembersInjector(presenterProvider, spProvider);
  }

  @Override
  public void injectMembers(CostDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the SpHelper; both fields are non-private, which lets this
    // class in the same package assign them directly.
    instance.presenter = presenterProvider.get();
    instance.sp = spProvider.get();
  }

  public static void injectPresenter(
      CostDetailFragment instance, Provider<CostDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectSp(CostDetailFragment instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
