/*
 * Sets a SpecialHomeFragment's presenter field from a presenter provider, through either
 * injectMembers or the static injectPresenter helper.
 */
package anda.travel.passenger.module.home.special;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomeFragment_MembersInjector implements MembersInjector<SpecialHomeFragment> {
  private final Provider<SpecialHomePresenter> presenterProvider;

  public SpecialHomeFragment_MembersInjector(Provider<SpecialHomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpecialHomeFragment> create(
      Provider<SpecialHomePresenter> presenterProvider) {
    return new SpecialHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpecialHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call reads the provider again, so injecting twice replaces the fragment's presenter.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with a plain
   * NullPointerException on the field write.
   */
  public static void injectPresenter(
      SpecialHomeFragment instance, Provider<SpecialHomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
