/*
 * Builds the object graph that fills the injected fields of a SelectAddressFragment. initialize
 * wires the providers. Four adapters read shared services from AppComponent and reject a null
 * result. The view comes from SelectAddressModule. The presenter factory combines the location,
 * user and address sources with the view, together with a members injector fed from SpHelper. The
 * fragment injector then takes the presenter, user repository and SpHelper providers. Instances
 * come only from builder(), which insists on both the module and AppComponent before build.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
    /**
     * Assigned once in initialize and read by inject. Several providers are passed into later
     * ones, so the assignment order in initialize matters.
     */
    private Provider<SelectAddressContract.SelectAddressContractView> viewProvider;
    private Provider<SelectAddressPresenter> presenterProvider;
    private MembersInjector<SelectAddressFragment> membersInjector;
    private MembersInjector<SelectAddressPresenter> presenterMembersInjector;
    private Provider<SpHelper> sessionProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<LocationManager> locationProvider;

    /**
     * Reached only through build(), which has already checked both inputs; the assert runs only
     * when assertions are enabled.
     */
    private DaggerSelectAddressComponent(SelectAddressComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SelectAddressComponentBuilder builder() {
        return new SelectAddressComponentBuilder();
    }

    private void initialize(final SelectAddressComponentBuilder builder) {
        // Each adapter copies the builder's AppComponent when initialize runs, so later builder
        // changes do not reach it. A null from AppComponent throws NullPointerException at get()
        // time, not during build.
        this.sessionProvider = new Factory<SpHelper>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public SpHelper get() {
                return Preconditions.checkNotNull(
                        appComponent.sp(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Must exist before the presenter factory below, which takes it as its first argument; it
        // draws on sessionProvider.
        this.presenterMembersInjector =
                SelectAddressPresenter_MembersInjector.create(sessionProvider);
        this.locationProvider = new Factory<LocationManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public LocationManager get() {
                return Preconditions.checkNotNull(
                        appComponent.locationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userRepositoryProvider = new Factory<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressRepositoryProvider = new Factory<AddressRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.addressRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The module is built around the fragment itself in onAttach, so this provider yields that
        // fragment as the view.
        this.viewProvider =
                SelectAddressModule_ProvideViewFactory.create(builder.selectAddressModule);
        // Argument order must match the factory's create signature: members injector, then
        // location, user repository, address repository and view.
        this.presenterProvider =
                SelectAddressPresenter_Factory.create(
                        presenterMembersInjector,
                        locationProvider,
                        userRepositoryProvider,
                        addressRepositoryProvider,
                        viewProvider);
        // Created last because it needs presenterProvider. userRepositoryProvider and
        // sessionProvider are shared with the presenter's side of the graph.
        this.membersInjector =
                SelectAddressFragment_MembersInjector.create(
                        presenterProvider, userRepositoryProvider, sessionProvider);
    }

    @Override
    public void inject(SelectAddressFragment fragment) {
        // Fills presenter, userRepository and loginStore on the fragment. Callers must run this
        // before touching those fields.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs. Both setters return the builder so calls can be chained.
     */
    public static final class SelectAddressComponentBuilder {
        private SelectAddressModule selectAddressModule;
        private AppComponent appComponent;

        private SelectAddressComponentBuilder() {}

        /**
         * The module is checked first, so when both inputs are missing the error names the module.
         */
        public SelectAddressComponent build() {
            if (selectAddressModule == null) {
                throw new IllegalStateException(
                        SelectAddressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSelectAddressComponent(this);
        }

        public SelectAddressComponentBuilder selectAddressModule(SelectAddressModule selectAddressModule) {
            // Null is rejected here at once, so build never sees a null that was passed
            // explicitly.
            this.selectAddressModule = Preconditions.checkNotNull(selectAddressModule);
            return this;
        }

        public SelectAddressComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
