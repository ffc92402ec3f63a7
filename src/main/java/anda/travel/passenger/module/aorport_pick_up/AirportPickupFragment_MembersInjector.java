/*
 * Fills the presenter field of an AirportPickupFragment from a Provider of AirportPickupPresenter.
 * injectMembers delegates to injectFragment, which rejects a null fragment and calls the provider
 * on each injection, so whether fragments share a presenter depends on how the provider is scoped.
 */
package anda.travel.passenger.module.aorport_pick_up;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportPickupFragment_MembersInjector implements MembersInjector<AirportPickupFragment> {
    private final Provider<AirportPickupPresenter> presenterProvider;


    public AirportPickupFragment_MembersInjector(Provider<AirportPickupPresenter> p) {
        assert p != null;
        this.presenterProvider = p;
    }

    public static MembersInjector<AirportPickupFragment> create(Provider<AirportPickupPresenter> p) {
        return new AirportPickupFragment_MembersInjector(p);
    }

    @Override
    public void injectMembers(AirportPickupFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(AirportPickupFragment f) {
        if (f == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            f.presenter = presenterProvider.get();
        }
    }

    /**
     * Static form without the explicit null check: a null fragment still ends in a
     * NullPointerException at the assignment, after the provider has already been called.
     */
    public static void injectPresenter(AirportPickupFragment p, Provider<AirportPickupPresenter> presenterProvider) {
        p.presenter = presenterProvider.get();
    }
}
