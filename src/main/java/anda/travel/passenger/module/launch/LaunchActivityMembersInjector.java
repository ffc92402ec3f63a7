/*
 * Dagger members injector for LaunchActivity. It keeps one Provider per dependency and, in
 * injectMembers, calls get() on each provider and writes the result straight into the activity's
 * fields. Those fields include logRecordRepository, which LaunchActivity's own body does not
 * declare, and the base activity's preference field, filled through BaseActivity_MembersInjector.
 * The static inject methods set one field each, for use on their own.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<LogRecordRepository> logRecordRepositoryProvider;

  private final Provider<SpHelper> spProvider;

  private final Provider<RepositoryProxy> launchRepositoryProvider;

  private final Provider<BusinessManager> cityManagerProvider;

  private final Provider<LocationManager> locationRepositoryProvider;

  /**
   * The assert checks take effect only when Java assertions are enabled. Otherwise a null provider
   * is stored and fails later, at get().
   */
  public LaunchActivityMembersInjector(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<RepositoryProxy> launchRepositoryProvider,
      Provider<BusinessManager> cityManagerProvider,
      Provider<LocationManager> locationRepositoryProvider) {
    assert logRecordRepositoryProvider != null;
    this.logRecordRepositoryProvider = logRecordRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert launchRepositoryProvider != null;
    this.launchRepositoryProvider = launchRepositoryProvider;
    assert cityManagerProvider != null;
    this.cityManagerProvider = cityManagerProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<LogRecordRepository> logRecordRepositoryProvider,
      Provider<SpHelper> spProvider,
      Provider<RepositoryProxy> launchRepositoryProvider,
      Provider<BusinessManager> cityManagerProvider,
      Provider<LocationManager> locationRepositoryProvider) {
    return new LaunchActivityMembersInjector(
        logRecordRepositoryProvider,
        spProvider,
        launchRepositoryProvider,
        cityManagerProvider,
        locationRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Rejects a null target before touching any field, so a partial injection cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logRecordRepository = logRecordRepositoryProvider.get();
    // Fills the base activity's field first, then the subclass field. spProvider.get() is called
    // twice, once for each, so whether both get the same SpHelper depends on the provider.
    BaseActivity_MembersInjector.injectMSP(instance, spProvider);
    instance.sp = spProvider.get();
    instance.launchRepository = launchRepositoryProvider.get();
    instance.cityManager = cityManagerProvider.get();
    instance.locationRepository = locationRepositoryProvider.get();
  }

  /**
   * Each static injector calls its provider's get() once and overwrites that single field.
   */
  public static void injectSp(LaunchActivity instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectLaunchRepository(
      LaunchActivity instance, Provider<RepositoryProxy> launchRepositoryProvider) {
    instance.launchRepository = launchRepositoryProvider.get();
  }

  public static void injectCityManager(
      LaunchActivity instance, Provider<BusinessManager> cityManagerProvider) {
    instance.cityManager = cityManagerProvider.get();
  }

  public static void injectLocationRepository(
      LaunchActivity instance, Provider<LocationManager> locationRepositoryProvider) {
    instance.locationRepository = locationRepositoryProvider.get();
  }
}
