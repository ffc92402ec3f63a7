/*
 * Injects the members a BalanceDetailPresenter inherits from BasePresenter, supplying an SpHelper
 * through its Provider; DaggerBalanceComponent hands it to BalanceDetailPresenter_Factory.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceDetailPresenter_MembersInjector implements MembersInjector<BalanceDetailPresenter> {
    private final Provider<SpHelper> utilsProvider;

    public BalanceDetailPresenter_MembersInjector(Provider<SpHelper> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<BalanceDetailPresenter> create(Provider<SpHelper> utilsProvider) {
        return new BalanceDetailPresenter_MembersInjector(utilsProvider);
    }

    /**
     * A null presenter raises NullPointerException; otherwise the work is passed to
     * BasePresenter_MembersInjector.injectMSP with the same provider, as the member being set
     * belongs to BasePresenter.
     */
    @Override
    public void injectMembers(BalanceDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectMSP(instance, this.utilsProvider);
        }
    }
}
