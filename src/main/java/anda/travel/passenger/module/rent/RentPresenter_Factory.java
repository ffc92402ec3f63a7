/*
 * Builds RentPresenter instances on demand. get() pulls the view and the three repositories from
 * their providers, calls the constructor, and then runs the members injector on the result.
 * Nothing is cached, so every get() yields a new presenter and asks every provider again.
 * DaggerRentComponent creates this factory through create() with providers backed by RentModule
 * and AppComponent.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.repository.RepositoryProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RentPresenter_Factory implements Factory<RentPresenter> {
  private final MembersInjector<RentPresenter> membersInjector;

  private final Provider<RentContract.View2> viewProvider;

  private final Provider<GuideForwardingRepository> charteredRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<RepositoryProxy> configRepositoryProvider;

  public RentPresenter_Factory(
      MembersInjector<RentPresenter> membersInjector,
      Provider<RentContract.View2> viewProvider,
      Provider<GuideForwardingRepository> charteredRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<RepositoryProxy> configRepositoryProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails on the first get() with NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert charteredRepositoryProvider != null;
    this.charteredRepositoryProvider = charteredRepositoryProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public RentPresenter get() {
    // Members injection must follow construction because it fills BasePresenter fields on the
    // already built object. MembersInjectors.injectMembers returns that same instance, so callers
    // get the fully injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RentPresenter(
            viewProvider.get(),
            charteredRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor; DaggerRentComponent obtains the factory through this method.
   */
  public static Factory<RentPresenter> create(
      MembersInjector<RentPresenter> membersInjector,
      Provider<RentContract.View2> viewProvider,
      Provider<GuideForwardingRepository> charteredRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<RepositoryProxy> configRepositoryProvider) {
    return new RentPresenter_Factory(
        membersInjector,
        viewProvider,
        charteredRepositoryProvider,
        homeUIManagerProvider,
        configRepositoryProvider);
  }
}
