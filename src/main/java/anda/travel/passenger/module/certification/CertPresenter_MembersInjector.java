/*
 * Dagger members injector for CertPresenter. It fills only the preferences field from
 * BasePresenter, through BasePresenter_MembersInjector; the view and repository arrive through
 * CertPresenter's @Inject constructor.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertPresenter_MembersInjector implements MembersInjector<CertPresenter> {
    private final Provider<SpHelper> preferencesProvider;

    public CertPresenter_MembersInjector(Provider<SpHelper> preferencesProvider) {
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<CertPresenter> create(Provider<SpHelper> preferencesProvider) {
        return new CertPresenter_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(CertPresenter instance) {
        // Throws a NullPointerException with a clear message for a null presenter instead of
        // failing inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, preferencesProvider);
    }
}
