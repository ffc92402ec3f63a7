/*
 * Assigns TaxiFragment's presenter field from a provider, either through the MembersInjector
 * instance or through the static injectPresenter helper. Each injection calls the provider's get
 * once.
 */
package anda.travel.passenger.module.home.taxi;

public final class TaxiFragmentInjector implements dagger.MembersInjector<TaxiFragment> {
  private final javax.inject.Provider<TaxiHomePresenter> presenterProvider;

  public TaxiFragmentInjector(javax.inject.Provider<TaxiHomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<TaxiFragment> create(javax.inject.Provider<TaxiHomePresenter> presenterProvider) {
    return new TaxiFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxiFragment instance) {
    // A null instance fails fast with NullPointerException; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TaxiFragment instance, javax.inject.Provider<TaxiHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
