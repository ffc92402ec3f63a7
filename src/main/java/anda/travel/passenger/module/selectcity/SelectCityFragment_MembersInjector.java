/*
 * Fills the fragment's two injected fields from providers. injectMembers casts its argument and
 * calls injectFields, which takes one presenter and one LocationManager per call.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.data.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector implements MembersInjector {
    private final Provider<SelectCityPresenter> presenterProvider;
    private final Provider<LocationManager> locationManagerProvider;

    @Override
    public void injectMembers(Object o) {
        // Any object other than a SelectCityFragment fails here with ClassCastException.
        injectFields((SelectCityFragment) o);
    }

    public SelectCityFragment_MembersInjector(
            Provider<SelectCityPresenter> presenterProvider,
            Provider<LocationManager> locationManagerProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<SelectCityFragment> create(
            Provider<SelectCityPresenter> presenterProvider,
            Provider<LocationManager> locationManagerProvider) {
        return new SelectCityFragment_MembersInjector(presenterProvider, locationManagerProvider);
    }

    public void injectFields(SelectCityFragment instance) {
        // A null target is rejected before any provider is asked, so no presenter is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before the location manager, and each get() may create a new
        // instance because these providers cache nothing.
        instance.presenter = presenterProvider.get();
        instance.locationManager = locationManagerProvider.get();
    }

    /**
     * These static helpers set a single field and skip the null check that injectFields makes.
     */
    public static void injectPresenter(
            SelectCityFragment instance, Provider<SelectCityPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectLocationManager(
            SelectCityFragment instance, Provider<LocationManager> locationManagerProvider) {
        instance.locationManager = locationManagerProvider.get();
    }
}
