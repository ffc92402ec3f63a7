/*
 * Fills CustomFragment's presenter field from a provider. DaggerCustomComponent creates this
 * injector with its presenter provider and calls injectMembers from inject. Each injection asks
 * the provider again, so the fragment gets whatever instance the provider yields at that moment.
 */
package anda.travel.passenger.module.custom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<CustomPresenter> presenterProvider;

  public CustomFragment_MembersInjector(Provider<CustomPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider surfaces
    // later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomFragment> create(Provider<CustomPresenter> presenterProvider) {
    return new CustomFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field without the null check on the instance.
   */
  public static void injectPresenter(
      CustomFragment instance, Provider<CustomPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
