/*
 * Assigns the three injected fields of a SelectAddressFragment from providers. injectMembers
 * rejects a null fragment and calls each provider once per injection, in the order presenter, user
 * repository, SpHelper. The static helpers each set a single field and do not check the instance
 * for null. The constructor's null checks are asserts, so they run only when assertions are
 * enabled.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class SelectAddressFragment_MembersInjector
        implements MembersInjector<SelectAddressFragment> {
    private final Provider<SelectAddressPresenter> presenterProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SpHelper> loginStoreProvider;

    public SelectAddressFragment_MembersInjector(
            Provider<SelectAddressPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SpHelper> loginStoreProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert loginStoreProvider != null;
        this.loginStoreProvider = loginStoreProvider;
    }

    public static MembersInjector<SelectAddressFragment> create(
            Provider<SelectAddressPresenter> presenterProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SpHelper> loginStoreProvider) {
        return new SelectAddressFragment_MembersInjector(
                presenterProvider, userRepositoryProvider, loginStoreProvider);
    }

    @Override
    public void injectMembers(SelectAddressFragment instance) {
        // A null fragment fails here with an explicit message instead of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fragment's fields are package-private, so this class, in the same package, can write
        // them directly.
        instance.presenter = presenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
        instance.loginStore = loginStoreProvider.get();
    }

    /**
     * Lets a caller inject a single dependency; a null instance throws NullPointerException at the
     * assignment.
     */
    public static void injectPresenter(
            SelectAddressFragment instance, Provider<SelectAddressPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectUserRepository(
            SelectAddressFragment instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }

    public static void injectLoginStore(
            SelectAddressFragment instance, Provider<SpHelper> loginStoreProvider) {
        instance.loginStore = loginStoreProvider.get();
    }
}
