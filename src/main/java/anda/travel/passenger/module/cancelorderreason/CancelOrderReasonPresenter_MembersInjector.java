/*
 * Dagger members injector for CancelOrderReasonPresenter. The presenter receives its view and
 * repositories through its constructor, so this injector only fills the preferences field
 * inherited from BasePresenter, delegating to BasePresenter_MembersInjector with an SpHelper
 * provider.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_MembersInjector
        implements MembersInjector<CancelOrderReasonPresenter> {
    private final Provider<SpHelper> preferencesProvider;

    public CancelOrderReasonPresenter_MembersInjector(Provider<SpHelper> preferencesProvider) {
        // The assert fires only when assertions are enabled, so without them a null provider
        // surfaces on the first injection.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(CancelOrderReasonPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Dagger applies this after the @Inject constructor has run, so the preferences field is
        // still unset while the constructor runs.
        BasePresenter_MembersInjector.injectMSP(instance, preferencesProvider);
    }

    public static MembersInjector<CancelOrderReasonPresenter> create(Provider<SpHelper> preferencesProvider) {
        return new CancelOrderReasonPresenter_MembersInjector(preferencesProvider);
    }

}
