/*
 * Fills PersonFragment's presenter field from a provider, either through an injector instance or
 * through the static injectFragmentWith helper.
 */
package anda.travel.passenger.module.person;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragmentMembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<PersonPresenter> presenterProvider;

  public PersonFragmentMembersInjector(Provider<PersonPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonFragment> create(Provider<PersonPresenter> presenterProvider) {
    return new PersonFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    instance.presenter = this.presenterProvider.get();
  }

  /**
   * Writes only the presenter field; a null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectFragmentWith(
      PersonFragment instance, Provider<PersonPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
