/*
 * Sets the SpHelper-backed fields of a freshly built HomePresenter: first the inherited
 * base-presenter field through BasePresenter_MembersInjector, then userManager. Each field gets
 * its own get() call on the provider.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

public final class HomePresenter_MembersInjector implements dagger.MembersInjector<HomePresenter> {
    private final javax.inject.Provider<SpHelper> spHelperProvider;

    public HomePresenter_MembersInjector(javax.inject.Provider<SpHelper> spHelperProvider) {
        assert spHelperProvider != null;
        this.spHelperProvider = spHelperProvider;
    }

    @Override
    public void injectMembers(HomePresenter instance) {
        // Fails fast with NullPointerException instead of writing into nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, spHelperProvider);
        instance.userManager = spHelperProvider.get();
    }

    public static dagger.MembersInjector<HomePresenter> create(javax.inject.Provider<SpHelper> spHelperProvider) {
        return new HomePresenter_MembersInjector(spHelperProvider);
    }

    /**
     * Sets only userManager and leaves the inherited base-presenter field untouched.
     */
    public static void injectSpHelper(HomePresenter instance, javax.inject.Provider<SpHelper> spHelperProvider) {
        instance.userManager = spHelperProvider.get();
    }
}
