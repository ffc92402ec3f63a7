package anda.travel.passenger.module.bankcard.detail;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

public final class CardDetailPresenter_MembersInjector implements MembersInjector<CardDetailPresenter> {
    /**
     * Despite its name, this provides SpHelper. It is passed to the BasePresenter injection.
     */
    private final javax.inject.Provider<SpHelper> userRepositoryProvider;

    public CardDetailPresenter_MembersInjector(javax.inject.Provider<SpHelper> userRepositoryProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<CardDetailPresenter> create(
            javax.inject.Provider<SpHelper> userRepositoryProvider) {
        return new CardDetailPresenter_MembersInjector(userRepositoryProvider);
    }

    @Override
    public void injectMembers(CardDetailPresenter instance) {
        // Fails fast on a null instance, without depending on assertions being enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, userRepositoryProvider);
    }

}
