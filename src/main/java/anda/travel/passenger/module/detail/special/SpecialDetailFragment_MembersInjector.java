package anda.travel.passenger.module.detail.special;

import anda.travel.utils.SpHelper;

/**
 * Sets the fragment's presenter and spHelper fields, so those fields must stay accessible from
 * this package.
 */
public final class SpecialDetailFragment_MembersInjector
    implements dagger.MembersInjector<SpecialDetailFragment> {
  private final javax.inject.Provider<SpecialDetailPresenter>
      presenterProvider;

  private final javax.inject.Provider<SpHelper> spUtilProvider;

  public SpecialDetailFragment_MembersInjector(
      javax.inject.Provider<SpecialDetailPresenter> presenterProvider, javax.inject.Provider<SpHelper> spUtilProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert spUtilProvider != null;
    this.spUtilProvider = spUtilProvider;
  }

  public static dagger.MembersInjector<SpecialDetailFragment> create(
      javax.inject.Provider<SpecialDetailPresenter> presenterProvider, javax.inject.Provider<SpHelper> spUtilProvider) {
    return new SpecialDetailFragment_MembersInjector(presenterProvider, spUtilProvider);
  }

  @Override
  public void injectMembers(SpecialDetailFragment instance) {
    // Null is rejected explicitly so a missing fragment fails with a clear message, not at field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter is assigned before spHelper; each get() may build a new object, since the
    // providers are not cached here.
    instance.presenter = presenterProvider.get();
    instance.spHelper = spUtilProvider.get();
  }

  public static void injectPresenter(
      SpecialDetailFragment instance, javax.inject.Provider<SpecialDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Fills the spHelper field with the SpHelper.
   */
  public static void injectSpUtil(
      SpecialDetailFragment instance, javax.inject.Provider<SpHelper> spUtilProvider) {
    instance.spHelper = spUtilProvider.get();
  }
}
