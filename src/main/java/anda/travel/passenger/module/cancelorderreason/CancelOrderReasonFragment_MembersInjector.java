/*
 * Dagger members injector for CancelOrderReasonFragment. It sets the fragment's package-private
 * presenter field, pulling a value from the provider on each injection.
 */
package anda.travel.passenger.module.cancelorderreason;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonFragment_MembersInjector
        implements MembersInjector<CancelOrderReasonFragment> {
    private final Provider<CancelOrderReasonPresenter> presenterProvider;

    public CancelOrderReasonFragment_MembersInjector(
            Provider<CancelOrderReasonPresenter> presenterProvider) {
        // The assert fires only when assertions are enabled; otherwise a null provider fails
        // later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CancelOrderReasonFragment instance) {
        // Rejects a null target up front with a clear message instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CancelOrderReasonFragment> create(Provider<CancelOrderReasonPresenter> presenterProvider) {
        return new CancelOrderReasonFragment_MembersInjector(presenterProvider);
    }

    /**
     * Static variant that sets the same field without checking the instance for null.
     */
    public static void injectPresenter(CancelOrderReasonFragment instance, Provider<CancelOrderReasonPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
