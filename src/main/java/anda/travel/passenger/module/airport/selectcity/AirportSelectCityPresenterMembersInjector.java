/*
 * Injects an AirportSelectCityPresenter by passing the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportSelectCityPresenterMembersInjector implements MembersInjector<AirportSelectCityPresenter> {
    private final Provider<SpHelper> utilProvider;

    public AirportSelectCityPresenterMembersInjector(Provider<SpHelper> utilProvider) {
        assert utilProvider != null;
        this.utilProvider = utilProvider;
    }

    @Override
    public void injectMembers(AirportSelectCityPresenter airportSelectCityPresenter) {
        injectPresenter(airportSelectCityPresenter);
    }

    public static MembersInjector<AirportSelectCityPresenter> create(Provider<SpHelper> utilProvider) {
        return new AirportSelectCityPresenterMembersInjector(utilProvider);
    }

    public void injectPresenter(AirportSelectCityPresenter instance) {
        // A null target is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, this.utilProvider);
    }
}
