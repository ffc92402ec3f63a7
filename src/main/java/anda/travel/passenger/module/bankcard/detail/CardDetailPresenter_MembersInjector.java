/*
 * Sets the SpHelper of a CardDetailPresenter by delegating to the BasePresenter injector. No other
 * presenter field is touched here, since the view and repository come through the constructor.
 */
package anda.travel.passenger.module.bankcard.detail;

import dagger.MembersInjector;

import anda.travel.passenger.common.BasePresenter_MembersInjector;
import anda.travel.utils.SpHelper;

public final class CardDetailPresenter_MembersInjector implements MembersInjector<CardDetailPresenter> {
    /**
     * Provides the SpHelper that is passed to the BasePresenter injection.
     */
    private final javax.inject.Provider<SpHelper> spProvider;

    public CardDetailPresenter_MembersInjector(javax.inject.Provider<SpHelper> spProvider) {
        // Checked only when JVM assertions are enabled.
        assert spProvider != null;
        this.spProvider = spProvider;
    }

    public static MembersInjector<CardDetailPresenter> create(
            javax.inject.Provider<SpHelper> spProvider) {
        return new CardDetailPresenter_MembersInjector(spProvider);
    }

    @Override
    public void injectMembers(CardDetailPresenter instance) {
        // A null presenter is rejected with NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMSP(instance, spProvider);
    }

}
