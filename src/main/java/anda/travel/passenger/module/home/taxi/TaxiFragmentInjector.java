package anda.travel.passenger.module.home.taxi;

public final class TaxiFragmentInjector implements a.e<TaxiFragment> {
  private final javax.b.c<TaxiHomePresenter> presenterProvider;

  public TaxiFragmentInjector(javax.b.c<TaxiHomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.e<TaxiFragment> create(javax.b.c<TaxiHomePresenter> presenterProvider) {
    return new TaxiFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxiFragment instance) {
    // Rejects a null target with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, without the null check done in injectMembers.
   */
  public static void injectPresenter(
      TaxiFragment instance, javax.b.c<TaxiHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
