/*
 * Builds SpecialDetailPresenter instances for injection. The constructor stores seven providers.
 * Each get() takes one value from each of the six constructor providers, constructs a fresh
 * presenter from them, then runs the members injector on it before returning it. Nothing is
 * cached, so two get() calls yield two distinct presenters and call every provider twice.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.map.MapController;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialPresenterFactory implements Factory<SpecialDetailPresenter> {
    private final MembersInjector<SpecialDetailPresenter> membersInjector;

    private final Provider<SpecialDetailContract.View2> viewProvider;

    private final Provider<MapController> mapControllerProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<LocationManager> locationManagerProvider;

    /**
     * Each argument is checked with assert, which only fires when assertions are enabled at
     * runtime. Otherwise a null is stored and surfaces later as a NullPointerException inside
     * createPresenter.
     */
    public SpecialPresenterFactory(MembersInjector<SpecialDetailPresenter> membersInjector, Provider<SpecialDetailContract.View2> viewProvider, Provider<MapController> mapControllerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocationManager> locationManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert mapControllerProvider != null;
        this.mapControllerProvider = mapControllerProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
    }

    @Override
    public SpecialDetailPresenter get() {
        return createPresenter();
    }

    /**
     * Constructor arguments are passed in the order view, map controller, order repository, tag
     * repository, user repository, location manager. injectMembers runs the members injector on
     * the new object and returns that same object, so field injection is complete before the
     * caller sees it.
     */
    public SpecialDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(
        membersInjector, 
        new SpecialDetailPresenter(
            viewProvider.get(), 
            mapControllerProvider.get(), 
            orderRepositoryProvider.get(), 
            tagRepositoryProvider.get(), 
            userRepositoryProvider.get(), 
            locationManagerProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor, returning the result typed as the
     * Factory interface.
     */
    public static Factory<SpecialDetailPresenter> create(MembersInjector<SpecialDetailPresenter> membersInjector, Provider<SpecialDetailContract.View2> viewProvider, Provider<MapController> mapControllerProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<TagRepository> tagRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<LocationManager> locationManagerProvider) {  
        return new SpecialPresenterFactory(membersInjector, viewProvider, mapControllerProvider, orderRepositoryProvider, tagRepositoryProvider, userRepositoryProvider, locationManagerProvider);
    }
}
