/*
 * Creates SpecialHomePresenter instances on demand. get() pulls the view and seven data services
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new object before returning it. The factory only stores providers, and nothing is resolved
 * until get() is called. SpecialHomeComponentImpl builds one through create and passes it to the
 * fragment injector.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialHomePresenter_Factory implements Factory<SpecialHomePresenter> {
  /**
   * Runs after the constructor to set the field-injected members; MembersInjectors.injectMembers
   * returns the same instance it was given.
   */
  private final MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector;

  /**
   * The eight providers below are read in declaration order inside get(), which is also the
   * constructor's parameter order.
   */
  private final Provider<SpecialHomeContract.View2> viewProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<RepositoryProxy> configRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public SpecialHomePresenter_Factory(
      MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector,
      Provider<SpecialHomeContract.View2> viewProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<RepositoryProxy> configRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider is stored and
    // fails with NullPointerException on the first get().
    assert specialHomePresenterMembersInjector != null;
    this.specialHomePresenterMembersInjector = specialHomePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  /**
   * Every call asks all eight providers again and builds a new presenter. The argument order must
   * match the SpecialHomePresenter constructor: view, location, address, user, order, home UI,
   * config, tag. Field-injected members (spUtil, businessManager and the base class field) are
   * still unset while the constructor runs. They are only assigned afterwards, so the constructor
   * must not use them.
   */
  @Override
  public SpecialHomePresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order. If one
    // throws, no presenter is built and the members injector never runs.
    return MembersInjectors.injectMembers(
        specialHomePresenterMembersInjector,
        new SpecialHomePresenter(
            viewProvider.get(),
            locationManagerProvider.get(),
            addressRepositoryProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            configRepositoryProvider.get(),
            tagRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component; it only forwards to the constructor, so the same
   * argument order and null rules apply.
   */
  public static Factory<SpecialHomePresenter> create(
      MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector,
      Provider<SpecialHomeContract.View2> viewProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<RepositoryProxy> configRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new SpecialHomePresenter_Factory(
        specialHomePresenterMembersInjector,
        viewProvider,
        locationManagerProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        homeUIManagerProvider,
        configRepositoryProvider,
        tagRepositoryProvider);
  }
}
