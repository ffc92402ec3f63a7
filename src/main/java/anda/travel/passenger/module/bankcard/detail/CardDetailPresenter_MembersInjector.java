package anda.travel.passenger.module.bankcard.detail;

import a.e;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

public final class CardDetailPresenter_MembersInjector implements e<CardDetailPresenter> {
    /**
     * Despite its name, this provides SpHelper. It is passed to the BasePresenter injection.
     */
    private final javax.b.c<SpHelper> userRepositoryProvider;

    public CardDetailPresenter_MembersInjector(javax.b.c<SpHelper> userRepositoryProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static e<CardDetailPresenter> create(
            javax.b.c<SpHelper> userRepositoryProvider) {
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
