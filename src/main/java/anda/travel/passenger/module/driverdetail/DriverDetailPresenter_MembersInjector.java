/*
 * Fills the base-presenter fields of a DriverDetailPresenter from a SpHelper provider, which is
 * stored here under the name schedulerProvider.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailPresenter_MembersInjector implements MembersInjector<DriverDetailPresenter> {
    private final Provider<SpHelper> schedulerProvider;

    public DriverDetailPresenter_MembersInjector(Provider<SpHelper> schedulerProvider) {
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(DriverDetailPresenter instance) {
        // Delegates so that this entry point also gets the null check.
        injectPresenter(instance);
    }

    public static MembersInjector<DriverDetailPresenter> create(Provider<SpHelper> schedulerProvider) {
        return new DriverDetailPresenter_MembersInjector(schedulerProvider);
    }

    /**
     * Rejects a null presenter with a NullPointerException, then hands the provider itself, not a
     * value taken from it, to the shared base-presenter injector.
     */
    public void injectPresenter(DriverDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, schedulerProvider);
    }
}
