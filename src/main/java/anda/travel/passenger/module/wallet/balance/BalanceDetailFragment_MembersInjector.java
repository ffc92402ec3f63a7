/*
 * Fills the fragment's injected presenter field from a Provider; DaggerBalanceComponent.inject
 * runs it.
 */
package anda.travel.passenger.module.wallet.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceDetailFragment_MembersInjector implements MembersInjector<BalanceDetailFragment> {
    private final Provider<BalanceDetailPresenter> presenterProvider;

    public BalanceDetailFragment_MembersInjector(Provider<BalanceDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BalanceDetailFragment> create(Provider<BalanceDetailPresenter> presenterProvider) {
        return new BalanceDetailFragment_MembersInjector(presenterProvider);
    }

    /**
     * Rejects a null fragment with NullPointerException; otherwise each call asks the provider for
     * a presenter and overwrites the field, so injecting twice replaces the first presenter.
     */
    @Override
    public void injectMembers(BalanceDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static variant that sets the same field without the null check, so a null instance fails on
     * the assignment instead.
     */
    public static void injectPresenter(BalanceDetailFragment instance, Provider<BalanceDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
