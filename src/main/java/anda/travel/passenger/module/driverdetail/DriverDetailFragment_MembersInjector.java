/*
 * Sets the presenter field of a DriverDetailFragment from a provider, taking one value from it per
 * injection.
 */
package anda.travel.passenger.module.driverdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailFragment_MembersInjector implements MembersInjector<DriverDetailFragment> {
    private final Provider<DriverDetailPresenter> presenterProvider;

    public DriverDetailFragment_MembersInjector(Provider<DriverDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DriverDetailFragment instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<DriverDetailFragment> create(Provider<DriverDetailPresenter> presenterProvider) {
        return new DriverDetailFragment_MembersInjector(presenterProvider);
    }

    /**
     * Throws NullPointerException for a null fragment before touching the provider.
     */
    public void injectPresenter(DriverDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant with no explicit null check, so a null fragment gives a plain
     * NullPointerException from the field write.
     */
    public static void injectPresenter(DriverDetailFragment instance, Provider<DriverDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
