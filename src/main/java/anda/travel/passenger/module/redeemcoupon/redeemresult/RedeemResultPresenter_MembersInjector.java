/*
 * Fills only the preferences field that RedeemResultPresenter inherits from BasePresenter, by
 * delegating to BasePresenter_MembersInjector.injectMSP with the stored provider. The component
 * builds it from the AppComponent's sp() provider and hands it to the presenter factory.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemResultPresenter_MembersInjector implements
        MembersInjector<RedeemResultPresenter> {
    private final Provider<SpHelper> sharedPreferencesProvider;

    public RedeemResultPresenter_MembersInjector(
            Provider<SpHelper> sharedPreferencesProvider) {
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<RedeemResultPresenter> create(
            Provider<SpHelper> sharedPreferencesProvider) {
        return new RedeemResultPresenter_MembersInjector(sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(RedeemResultPresenter instance) {
        // Null instances are rejected up front with NullPointerException rather than reaching the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, sharedPreferencesProvider);
    }
}
