package anda.travel.passenger.module.bankcard.detail;

import a.e;

import anda.travel.passenger.common.BaseActivity_MembersInjector;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.utils.SpHelper;

/**
 * The order matters here: the log repository and SpHelper go in before the presenter.
 */
public final class CardDetailActivity_MembersInjector implements e<CardDetailActivity> {
    private final javax.b.c<CardDetailPresenter> presenterProvider;
    private final javax.b.c<LogRecordRepository> logRecordRepositoryProvider;
    private final javax.b.c<SpHelper> spProvider;

    public CardDetailActivity_MembersInjector(javax.b.c<LogRecordRepository> logRecordRepositoryProvider,
                                              javax.b.c<SpHelper> spProvider,
                                              javax.b.c<CardDetailPresenter> presenterProvider) {
        assert logRecordRepositoryProvider != null;
        this.logRecordRepositoryProvider = logRecordRepositoryProvider;
        assert spProvider != null;
        this.spProvider = spProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static e<CardDetailActivity> create(
            javax.b.c<LogRecordRepository> logRecordRepositoryProvider,
            javax.b.c<SpHelper> spProvider,
            javax.b.c<CardDetailPresenter> presenterProvider) {
        return new CardDetailActivity_MembersInjector(
                logRecordRepositoryProvider, spProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CardDetailActivity instance) {
        // Checked explicitly, so a null instance throws even when assertions are turned off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.logRecordRepository = logRecordRepositoryProvider.get();
        BaseActivity_MembersInjector.injectMSP(instance, spProvider);
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the other fields untouched.
     */
    public static void injectPresenter(CardDetailActivity instance, javax.b.c<CardDetailPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
