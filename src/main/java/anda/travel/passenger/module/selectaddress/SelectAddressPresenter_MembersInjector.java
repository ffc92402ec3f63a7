/*
 * Fills the fields SelectAddressPresenter inherits from BasePresenter once the presenter is
 * constructed, by passing the instance and the SpHelper provider to
 * BasePresenter_MembersInjector.injectMSP.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressPresenter_MembersInjector implements MembersInjector<SelectAddressPresenter> {
    private final Provider<SpHelper> utilProvider;

    public SelectAddressPresenter_MembersInjector(Provider<SpHelper> utilProvider) {
        assert utilProvider != null;
        this.utilProvider = utilProvider;
    }

    public static MembersInjector<SelectAddressPresenter> create(Provider<SpHelper> utilProvider) {
        return new SelectAddressPresenter_MembersInjector(utilProvider);
    }

    @Override
    public void injectMembers(SelectAddressPresenter instance) {
        // A null instance fails at once with NullPointerException instead of reaching injectMSP.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, utilProvider);
    }
}
