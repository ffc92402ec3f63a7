/*
 * Fills the base-presenter fields of a SpecialDetailPresenter after construction, using a stored
 * SpHelper provider.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialPresenterMembersInjector implements MembersInjector<SpecialDetailPresenter> {
    private final Provider<SpHelper> spUtilProvider;

    public SpecialPresenterMembersInjector(Provider<SpHelper> spUtilProvider) {
        assert spUtilProvider != null;
        this.spUtilProvider = spUtilProvider;
    }

    @Override
    public void injectMembers(SpecialDetailPresenter instance) {
        // Delegates so that the null check in injectPresenter also covers this entry point.
        injectPresenter(instance);
    }

    public static MembersInjector<SpecialDetailPresenter> create(Provider<SpHelper> spUtilProvider) {  
        return new SpecialPresenterMembersInjector(spUtilProvider);
    }

    /**
     * Rejects null with a NullPointerException, then hands the provider itself, not a value taken
     * from it, to the shared base-presenter injector.
     */
    public void injectPresenter(SpecialDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, spUtilProvider);
    }
}
