/*
 * Dagger members injector for CertActivity. It sets the inherited logRecordRepository field, the
 * preferences field through BaseActivity_MembersInjector, and then the activity's own presenter
 * field, pulling each value from its provider on every injection.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertActivity_MembersInjector implements MembersInjector<CertActivity> {
    private final Provider<LogRecordRepository> logRecordRepositoryProvider;
    private final Provider<SpHelper> preferencesProvider;
    private final Provider<CertPresenter> presenterProvider;

    public CertActivity_MembersInjector(
            Provider<LogRecordRepository> logRecordRepositoryProvider,
            Provider<SpHelper> preferencesProvider,
            Provider<CertPresenter> presenterProvider) {
        // These asserts fire only when assertions are enabled; without them, a null provider
        // surfaces at the first injectMembers call.
        assert logRecordRepositoryProvider != null;
        this.logRecordRepositoryProvider = logRecordRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CertActivity> create(
            Provider<LogRecordRepository> logRecordRepositoryProvider,
            Provider<SpHelper> preferencesProvider,
            Provider<CertPresenter> presenterProvider) {
        return new CertActivity_MembersInjector(
                logRecordRepositoryProvider, preferencesProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CertActivity instance) {
        // Rejects a null activity with a clear message before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields declared in the base class are filled first, then the subclass's presenter.
        instance.logRecordRepository = logRecordRepositoryProvider.get();
        BaseActivity_MembersInjector.injectMSP(instance, preferencesProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static helper that sets only presenter, leaves the base-class fields alone and does not
     * check the instance for null.
     */
    public static void injectPresenter(CertActivity instance, Provider<CertPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
