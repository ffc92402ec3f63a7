/*
 * Injects the SpHelper preferences into a SelectCityPresenter by delegating to the BasePresenter
 * injector with its single provider.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityPresenter_MembersInjector implements MembersInjector {
    private final Provider<SpHelper> prefsProvider;

    @Override
    public void injectMembers(Object o) {
        // Any argument that is not a SelectCityPresenter fails with ClassCastException.
        injectPrefs((SelectCityPresenter) o);
    }

    public SelectCityPresenter_MembersInjector(
            Provider<SpHelper> prefsProvider) {
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<SelectCityPresenter> create(
            Provider<SpHelper> prefsProvider) {
        return new SelectCityPresenter_MembersInjector(prefsProvider);
    }

    public void injectPrefs(SelectCityPresenter instance) {
        // A null presenter throws before the provider is touched; the field itself is set by
        // BasePresenter_MembersInjector.injectMSP.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, prefsProvider);
    }


}
