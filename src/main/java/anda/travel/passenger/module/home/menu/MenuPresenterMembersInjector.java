/*
 * Fills the MSP field that a MenuPresenter inherits from BasePresenter, using a Provider<SpHelper>
 * and delegating to BasePresenter_MembersInjector.injectMSP.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPresenterMembersInjector implements MembersInjector<MenuPresenter> {
    private final Provider<SpHelper> mspProvider;

    public MenuPresenterMembersInjector(Provider<SpHelper> msp) {
        // This check runs only when the JVM has assertions enabled.
        assert msp != null;
        mspProvider = msp;
    }

    public static MembersInjector<MenuPresenter> create(Provider<SpHelper> msp) {
        return new MenuPresenterMembersInjector(msp);
    }

    @Override
    public void injectMembers(MenuPresenter instance) {
        // A null instance fails fast with NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectMSP(instance, mspProvider);
        }
    }
}
