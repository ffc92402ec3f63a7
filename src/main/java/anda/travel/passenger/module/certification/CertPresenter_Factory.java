/*
 * Supplies CertPresenter objects to the injection graph: get() takes a CertContract.View2 and a
 * UserRepository from the two providers and passes them to the CertPresenter constructor. The
 * members injector then fills the new object's injected members before get() hands it back. A new
 * presenter is built on every get() call, and create() is a static shortcut to the constructor.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CertPresenter_Factory implements Factory<CertPresenter> {
  private final MembersInjector<CertPresenter> membersInjector;

  private final Provider<CertContract.View2> certConfigProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CertPresenter_Factory(
      MembersInjector<CertPresenter> membersInjector,
      Provider<CertContract.View2> certConfigProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Each assert rejects a null dependency only when assertions are enabled at runtime; with them
    // off, a null provider fails later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert certConfigProvider != null;
    this.certConfigProvider = certConfigProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CertPresenter get() {
    // Constructor arguments are resolved first and members are injected afterwards, so injected
    // fields are still unset while the CertPresenter constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CertPresenter(
            certConfigProvider.get(),
            userRepositoryProvider.get()));
  }

  public static Factory<CertPresenter> create(
      MembersInjector<CertPresenter> membersInjector,
      Provider<CertContract.View2> certConfigProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CertPresenter_Factory(membersInjector, certConfigProvider, userRepositoryProvider);
  }
}
