/*
 * Fills a CardDetailActivity's injected fields from three providers: the log record repository,
 * the SpHelper passed to the base activity's injector, and the card detail presenter. The
 * constructor only stores the providers. Values are fetched at injection time, so each call to
 * injectMembers asks every provider again.
 */
package anda.travel.passenger.module.bankcard.detail;

import dagger.MembersInjector;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

public final class CardDetailActivity_MembersInjector implements MembersInjector<CardDetailActivity> {
    private final javax.inject.Provider<CardDetailPresenter> presenterProvider;
    private final javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider;
    private final javax.inject.Provider<SpHelper> spProvider;

    public CardDetailActivity_MembersInjector(javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider,
                                              javax.inject.Provider<SpHelper> spProvider,
                                              javax.inject.Provider<CardDetailPresenter> presenterProvider) {
        // These checks run only when JVM assertions are enabled; otherwise a null provider fails
        // later, when injectMembers calls it.
        assert logRecordRepositoryProvider != null;
        this.logRecordRepositoryProvider = logRecordRepositoryProvider;
        assert spProvider != null;
        this.spProvider = spProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CardDetailActivity> create(
            javax.inject.Provider<LogRecordRepository> logRecordRepositoryProvider,
            javax.inject.Provider<SpHelper> spProvider,
            javax.inject.Provider<CardDetailPresenter> presenterProvider) {
        return new CardDetailActivity_MembersInjector(
                logRecordRepositoryProvider, spProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CardDetailActivity instance) {
        // A null activity throws NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.logRecordRepository = logRecordRepositoryProvider.get();
        BaseActivity_MembersInjector.injectMSP(instance, spProvider);
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the base activity fields untouched.
     */
    public static void injectPresenter(CardDetailActivity instance, javax.inject.Provider<CardDetailPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
