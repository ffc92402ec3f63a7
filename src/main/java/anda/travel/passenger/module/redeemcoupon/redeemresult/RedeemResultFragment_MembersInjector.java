/*
 * Sets the fragment's injected presenter field from a provider. injectMembers is the instance path
 * used by the component, and injectPresenter is a static shortcut that does the same for this one
 * field.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemResultFragment_MembersInjector implements
        MembersInjector<RedeemResultFragment> {
    private final Provider<RedeemResultPresenter> presenterProvider;

    public RedeemResultFragment_MembersInjector(
            Provider<RedeemResultPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedeemResultFragment> create(
            Provider<RedeemResultPresenter> presenterProvider) {
        return new RedeemResultFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RedeemResultFragment instance) {
        // A null fragment throws NullPointerException here. The static injectPresenter has no such
        // check and would fail on the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            RedeemResultFragment instance,
            Provider<RedeemResultPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
