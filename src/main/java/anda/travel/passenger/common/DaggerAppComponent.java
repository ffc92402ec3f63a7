/*
 * Builds and holds the application's object graph from one AppModule, which the Builder requires.
 * Construction stores Provider and MembersInjector fields. Later accessors and inject calls reuse
 * those fields and never rebuild the wiring. A provider wrapped in DoubleCheck creates its object
 * on the first get() and returns that same object afterwards, so each such accessor hands out one
 * shared instance per component. Data flows from the module's Context and SpHelper into the API
 * providers, then into data sources, repositories and UI managers, and finally into the members
 * injectors of screens and services.
 */
package anda.travel.passenger.common;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import anda.travel.passenger.api.BusApi;
import anda.travel.passenger.api.CharterApi;
import anda.travel.passenger.api.FareApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.api.PassengerApi2;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.address.AddressRepositoryFactory;
import anda.travel.passenger.data.address.local.LocalAddressSource;
import anda.travel.passenger.data.address.local.LocalAddressSourceFactory;
import anda.travel.passenger.data.address.local.LocalAddressSourceMembersInjector;
import anda.travel.passenger.data.address.remote.RemoteAddressSource;
import anda.travel.passenger.data.address.remote.RemoteAddressSourceFactory;
import anda.travel.passenger.data.bus.BusRemoteDataSource;
import anda.travel.passenger.data.bus.BusRemoteDataSourceFactory;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.data.bus.BusRepositoryFactory;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.guide.GuideForwardingRepositoryFactory;
import anda.travel.passenger.data.guide.GuideRepository;
import anda.travel.passenger.data.guide.GuideRepositoryFactory;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.repository.RepositoryProxyFactory;
import anda.travel.passenger.data.repository.remote.RemoteDataSource;
import anda.travel.passenger.data.repository.remote.RemoteDataSourceFactory;
import anda.travel.passenger.data.repository.remote.RemoteDataSourceMembersInjector;
import anda.travel.passenger.data.repository.local.LocalDataSource;
import anda.travel.passenger.data.repository.local.LocalDataSourceFactory;
import anda.travel.passenger.data.map.MapController;
import anda.travel.passenger.data.map.MapControllerFactory;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.home.HomeUIManagerFactory;
import anda.travel.passenger.data.location.AMapManagerFactory;
import anda.travel.passenger.data.location.AMapManagerInjector;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.h.LogRecordRepositoryFactory;
import anda.travel.passenger.data.h.NetworkMonitorMembersInjector;
import anda.travel.passenger.data.i.NetworkStateMonitor;
import anda.travel.passenger.data.i.NetworkStateMonitorFactory;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.j.OrderRepositoryProxyFactory;
import anda.travel.passenger.data.j.a.LocalOrderDataSource;
import anda.travel.passenger.data.j.a.LocalOrderDataSourceFactory;
import anda.travel.passenger.data.order.OrderRepositoryFactory;
import anda.travel.passenger.data.order.OrderRepositoryImpl;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.data.params.UserLocationParams_Factory;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.data.passenger.PassengersRepositoryFactory;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.tag.TagRepositoryFactory;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.user.UserRepositoryFactory;
import anda.travel.passenger.data.user.local.UserLocalSource;
import anda.travel.passenger.data.user.local.UserLocalSourceFactory;
import anda.travel.passenger.data.user.remote.UserRemoteSource;
import anda.travel.passenger.data.user.remote.UserRemoteSourceFactory;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.manager.BusinessManagerFactory;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.SystemConfigUtilInjector;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.guide.GuideActivityMembersInjector;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.MainActivityInjector;
import anda.travel.passenger.module.home.special.ConfirmItemAdapter;
import anda.travel.passenger.module.home.special.ConfirmItemAdapterMembersInjector;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.launch.LaunchActivityMembersInjector;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivityMembersInjector;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.passenger.PassActivityMembersInjector;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.person.UserInfoActivityMembersInjector;
import anda.travel.passenger.module.health.HealthWebFragment;
import anda.travel.passenger.module.health.HealthWebFragment_MembersInjector;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.service.socket.SocketService_MembersInjector;
import anda.travel.passenger.util.user.ParseUtilsInjector;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.SpHelper;

import android.content.Context;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped Context from the module; the SpHelper and several factories below depend on it.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped SpHelper, the dependency passed to the most factories and injectors in this component.
   */
  private Provider<SpHelper> provideSPProvider;

  /**
   * Not wrapped in DoubleCheck, so this field adds no caching; each get() goes straight to the
   * factory.
   */
  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<PassengerApi> provideCommonApiProvider;

  private Provider<PassengerApi2> providePassengerApiProvider;

  /**
   * Fills SpHelper-backed members of a RemoteDataSource; its only use here is as the argument to
   * the RemoteDataSource factory.
   */
  private MembersInjector<RemoteDataSource> configLocalSourceMembersInjector;

  private Provider<RemoteDataSource> configLocalSourceProvider;

  private Provider<LocalDataSource> configRemoteSourceProvider;

  /**
   * Scoped RepositoryProxy built from the RemoteDataSource and LocalDataSource providers;
   * BusinessManager and LaunchActivity both read it.
   */
  private Provider<RepositoryProxy> configRepositoryProvider;

  private Provider<BusinessManager> businessManagerProvider;

  private Provider<UserLocationParams> userLocationParamsProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<LocalAddressSource> addressLocalSourceMembersInjector;

  private Provider<LocalAddressSource> addressLocalSourceProvider;

  private Provider<RemoteAddressSource> addressRemoteSourceProvider;

  private MembersInjector<LocationManager> aMapManagerMembersInjector;

  private Provider<LocationManager> aMapManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<BusApi> provideBusTransportApiProvider;

  private Provider<BusRemoteDataSource> busTransportRemoteSourceProvider;

  private Provider<BusRepository> busTransportRepositoryProvider;

  private Provider<CharterApi> provideBusCharteredApiProvider;

  private Provider<GuideRepository> busCharteredRemoteSourceProvider;

  private Provider<GuideForwardingRepository> busCharteredRepositoryProvider;

  private Provider<LocalOrderDataSource> orderLocalSourceProvider;

  private Provider<OrderApi> provideOrderApiProvider;

  private Provider<FareApi> provideCarSpecialApiProvider;

  private Provider<OrderRepositoryImpl> orderRemoteSourceProvider;

  /**
   * Scoped OrderRepository that combines the local order source, the OrderRepositoryImpl provider
   * and the UserRepository.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private MembersInjector<LogRecordRepository> logRecordRepositoryMembersInjector;

  private Provider<LogRecordRepository> logRecordRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<MapController> detailUIManagerProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  /**
   * Unscoped like the user sources, so no single shared monitor is enforced here.
   */
  private Provider<NetworkStateMonitor> networkRepositoryProvider;

  private MembersInjector<UserManager> parseUtilsMembersInjector;

  private MembersInjector<ConfigManager> systemConfigUtilMembersInjector;

  private MembersInjector<LaunchActivity> launchActivityMembersInjector;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<Application> applicationMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<PassActivity> passActivityMembersInjector;

  private MembersInjector<SocketService> socketServiceMembersInjector;

  private MembersInjector<ConfirmItemAdapter> confirmItemAdapterMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private MembersInjector<HealthWebFragment> busOtherWebFragmentMembersInjector;

  private MembersInjector<ProtocolActivity> protocolActivityMembersInjector;

  /**
   * Private so that only Builder.build can call it, and build does so only after confirming that
   * appModule is set; initialize can therefore read builder.appModule without a null check.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: call appModule(...) on the returned Builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the current value of a provider field, so a field must be assigned
   * before any later statement passes it on; moving an assignment below its first use would hand a
   * null provider to that factory. No object is created here, because DoubleCheck and the
   * factories defer all construction to the first get().
   */
  private void initialize(final Builder builder) {

    // Wrapping in DoubleCheck means the module's context method runs once, on the first get(), and
    // every later get() returns that same Context.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // SpHelper depends on the Context provider just above, so this assignment has to follow it.
    this.provideSPProvider =
        DoubleCheck.provider(
            AppModule_ProvideSPFactory.create(builder.appModule, provideContextProvider));

    // Feeds only the UserRepository factory below.
    this.userLocalSourceProvider = UserLocalSourceFactory.create(provideSPProvider);

    // Both API providers are built by the module from SpHelper and cached by DoubleCheck. Every
    // factory that takes one of them therefore shares one instance.
    this.provideCommonApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommonApiFactory.create(builder.appModule, provideSPProvider));

    this.providePassengerApiProvider =
        DoubleCheck.provider(
            AppModule_ProvidePassengerApiFactory.create(builder.appModule, provideSPProvider));

    // The injector must exist before the RemoteDataSource factory is created, because the factory
    // takes it as its argument.
    this.configLocalSourceMembersInjector =
        RemoteDataSourceMembersInjector.create(provideSPProvider);

    this.configLocalSourceProvider =
        DoubleCheck.provider(RemoteDataSourceFactory.create(configLocalSourceMembersInjector));

    // LocalDataSource is built from the common API provider, not from SpHelper.
    this.configRemoteSourceProvider =
        DoubleCheck.provider(LocalDataSourceFactory.create(provideCommonApiProvider));

    // The RemoteDataSource provider is the first argument and the LocalDataSource provider is the
    // second; swapping them would feed each source into the other's parameter.
    this.configRepositoryProvider =
        DoubleCheck.provider(
            RepositoryProxyFactory.create(configLocalSourceProvider, configRemoteSourceProvider));

    // Needs both SpHelper and RepositoryProxy, so it has to come after the RepositoryProxy
    // assignment.
    this.businessManagerProvider =
        DoubleCheck.provider(
            BusinessManagerFactory.create(provideSPProvider, configRepositoryProvider));

    this.userLocationParamsProvider =
        DoubleCheck.provider(UserLocationParams_Factory.create(provideSPProvider));

    // Combines two APIs, the business manager, the Context and the location params. It is
    // unscoped, so caching happens only where the scoped UserRepository holds the source.
    this.userRemoteSourceProvider =
        UserRemoteSourceFactory.create(
            provideCommonApiProvider,
            providePassengerApiProvider,
            businessManagerProvider,
            provideContextProvider,
            userLocationParamsProvider);

    // Scoped UserRepository. OrderRepository, several screen injectors and the socket service all
    // receive this same provider.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryFactory.create(
                userLocalSourceProvider,
                userRemoteSourceProvider,
                provideSPProvider));

    // The address local source gets SpHelper twice: once through this members injector and once as
    // a direct factory argument.
    this.addressLocalSourceMembersInjector =
        LocalAddressSourceMembersInjector.create(provideSPProvider);

    this.addressLocalSourceProvider =
        DoubleCheck.provider(
            LocalAddressSourceFactory.create(addressLocalSourceMembersInjector, provideSPProvider));

    this.addressRemoteSourceProvider =
        DoubleCheck.provider(RemoteAddressSourceFactory.create(provideCommonApiProvider));

    // Injector for the LocationManager; it is paired with the Context in the factory below.
    this.aMapManagerMembersInjector = AMapManagerInjector.create(provideSPProvider);

    this.aMapManagerProvider =
        DoubleCheck.provider(
            AMapManagerFactory.create(aMapManagerMembersInjector, provideContextProvider));

    // Needs the LocationManager provider, so the location-manager assignments above must run
    // first.
    this.addressRepositoryProvider =
        DoubleCheck.provider(
            AddressRepositoryFactory.create(
                addressLocalSourceProvider, addressRemoteSourceProvider, aMapManagerProvider));

    this.provideBusTransportApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideBusTransportApiFactory.create(builder.appModule, provideSPProvider));

    // The bus remote source uses the bus API plus the shared UserLocationParams; the bus
    // repository wraps only this remote source.
    this.busTransportRemoteSourceProvider =
        DoubleCheck.provider(
            BusRemoteDataSourceFactory.create(
                provideBusTransportApiProvider, userLocationParamsProvider));

    this.busTransportRepositoryProvider =
        DoubleCheck.provider(BusRepositoryFactory.create(busTransportRemoteSourceProvider));

    this.provideBusCharteredApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideBusCharteredApiFactory.create(builder.appModule, provideSPProvider));

    // The GuideRepository draws on the chartered API, the common API and the location params. The
    // GuideForwardingRepository below wraps only this GuideRepository.
    this.busCharteredRemoteSourceProvider =
        DoubleCheck.provider(
            GuideRepositoryFactory.create(
                provideBusCharteredApiProvider,
                provideCommonApiProvider,
                userLocationParamsProvider));

    this.busCharteredRepositoryProvider =
        DoubleCheck.provider(
            GuideForwardingRepositoryFactory.create(busCharteredRemoteSourceProvider));

    // Takes no dependencies; DoubleCheck still gives it a single instance.
    this.orderLocalSourceProvider = DoubleCheck.provider(LocalOrderDataSourceFactory.create());

    this.provideOrderApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrderApiFactory.create(builder.appModule, provideSPProvider));

    this.provideCarSpecialApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideCarSpecialApiFactory.create(builder.appModule, provideSPProvider));

    // OrderRepositoryImpl takes seven providers: four APIs (order, passenger, car special,
    // common), the business manager, the location params and SpHelper.
    this.orderRemoteSourceProvider =
        DoubleCheck.provider(
            OrderRepositoryFactory.create(
                provideOrderApiProvider,
                providePassengerApiProvider,
                provideCarSpecialApiProvider,
                provideCommonApiProvider,
                businessManagerProvider,
                userLocationParamsProvider,
                provideSPProvider));

    // Needs the UserRepository provider, so the user chain above must already be assigned.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepositoryProxyFactory.create(
                orderLocalSourceProvider,
                orderRemoteSourceProvider,
                userRepositoryProvider));

    // The injector comes from NetworkMonitorMembersInjector, is typed for LogRecordRepository and
    // is filled from SpHelper; the factory below also receives the passenger API.
    this.logRecordRepositoryMembersInjector =
        NetworkMonitorMembersInjector.create(provideSPProvider);

    this.logRecordRepositoryProvider =
        DoubleCheck.provider(
            LogRecordRepositoryFactory.create(
                logRecordRepositoryMembersInjector, providePassengerApiProvider));

    // HomeUIManager depends on both the address and the order repositories, so the first get() can
    // trigger construction of both chains.
    this.homeUIManagerProvider =
        DoubleCheck.provider(
            HomeUIManagerFactory.create(
                provideContextProvider,
                addressRepositoryProvider,
                orderRepositoryProvider));

    // The MapController factory is obtained through provide() rather than create() and takes no
    // dependencies.
    this.detailUIManagerProvider = DoubleCheck.provider(MapControllerFactory.provide());

    this.tagRepositoryProvider =
        DoubleCheck.provider(TagRepositoryFactory.create(provideCommonApiProvider));

    this.passengersRepositoryProvider =
        DoubleCheck.provider(
            PassengersRepositoryFactory.create(
                providePassengerApiProvider));

    // Unscoped, so each networkRepository() call defers to the factory.
    this.networkRepositoryProvider = NetworkStateMonitorFactory.create(provideContextProvider);

    // The UserManager and ConfigManager injectors need only SpHelper.
    this.parseUtilsMembersInjector = ParseUtilsInjector.create(provideSPProvider);

    this.systemConfigUtilMembersInjector = SystemConfigUtilInjector.create(provideSPProvider);

    // The screen and service injectors come last because each reads providers assigned earlier in
    // this method.
    this.launchActivityMembersInjector =
        LaunchActivityMembersInjector.create(
            logRecordRepositoryProvider,
            provideSPProvider,
            configRepositoryProvider,
            businessManagerProvider,
            aMapManagerProvider);

    this.guideActivityMembersInjector =
        GuideActivityMembersInjector.create(logRecordRepositoryProvider, provideSPProvider);

    this.applicationMembersInjector =
        Application_MembersInjector.create(provideSPProvider);

    // MainActivity takes the widest set of dependencies: seven providers that span logging,
    // preferences, home UI, orders, user, address and business state.
    this.mainActivityMembersInjector =
        MainActivityInjector.create(
            logRecordRepositoryProvider,
            provideSPProvider,
            homeUIManagerProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            addressRepositoryProvider,
            businessManagerProvider);

    this.passActivityMembersInjector =
        PassActivityMembersInjector.create(
            logRecordRepositoryProvider, provideSPProvider, userRepositoryProvider);

    // The socket service gets the user and order repositories plus SpHelper, but not the log
    // record repository that most activity injectors receive.
    this.socketServiceMembersInjector =
        SocketService_MembersInjector.create(
            userRepositoryProvider, orderRepositoryProvider, provideSPProvider);

    this.confirmItemAdapterMembersInjector =
        ConfirmItemAdapterMembersInjector.create(homeUIManagerProvider);

    // This injector uses the log record repository and SpHelper, the same pair that the
    // GuideActivity and ProtocolActivity injectors receive.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(logRecordRepositoryProvider, provideSPProvider);

    this.userInfoActivityMembersInjector =
        UserInfoActivityMembersInjector.create(
            logRecordRepositoryProvider, provideSPProvider, userRepositoryProvider);

    // The health web fragment needs only SpHelper.
    this.busOtherWebFragmentMembersInjector =
        HealthWebFragment_MembersInjector.create(provideSPProvider);

    this.protocolActivityMembersInjector =
        ProtocolActivityMembersInjector.create(logRecordRepositoryProvider, provideSPProvider);
  }

  /**
   * Each accessor returns get() on a stored provider. The first call to a scoped one builds its
   * whole dependency chain. For example, the first userRepository() call creates the Context, the
   * SpHelper, both APIs, the RepositoryProxy, the business manager and the location params. Later
   * calls return the cached repository.
   */
  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AddressRepository addressRepository() {
    return addressRepositoryProvider.get();
  }

  @Override
  public BusRepository busTransportRepository() {
    return busTransportRepositoryProvider.get();
  }

  @Override
  public GuideForwardingRepository CharteredRepository() {
    return busCharteredRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    // The first call also builds the UserRepository if no earlier call has done so, because the
    // order repository depends on it.
    return orderRepositoryProvider.get();
  }

  @Override
  public LocationManager locationManager() {
    // Returns the same scoped LocationManager that the address repository and LaunchActivity
    // receive.
    return aMapManagerProvider.get();
  }

  @Override
  public LogRecordRepository logRecordRepository() {
    return logRecordRepositoryProvider.get();
  }

  @Override
  public HomeUIManager homeUIManager() {
    return homeUIManagerProvider.get();
  }

  @Override
  public MapController ongoingUIManager() {
    // Returns the cached MapController that is stored in the field named detailUIManagerProvider.
    return detailUIManagerProvider.get();
  }

  @Override
  public TagRepository tagRepository() {
    return tagRepositoryProvider.get();
  }

  @Override
  public PassengersRepository passengersRepository() {
    return passengersRepositoryProvider.get();
  }

  @Override
  public RepositoryProxy configRepository() {
    return configRepositoryProvider.get();
  }

  @Override
  public NetworkStateMonitor networkRepository() {
    // This provider is unscoped, so the factory decides whether repeated calls return the same
    // monitor.
    return networkRepositoryProvider.get();
  }

  @Override
  public SpHelper sp() {
    // Returns the shared SpHelper that nearly every injector in this component also uses.
    return provideSPProvider.get();
  }

  @Override
  public BusinessManager businessManager() {
    return businessManagerProvider.get();
  }

  @Override
  public UserLocationParams userLocationParams() {
    return userLocationParamsProvider.get();
  }

  /**
   * The inject methods fill fields of an object created elsewhere; they neither create nor return
   * anything. Call them before the target reads its injected members.
   */
  @Override
  public void inject(UserManager userManager) {
    parseUtilsMembersInjector.injectMembers(userManager);
  }

  @Override
  public void inject(ConfigManager configManager) {
    systemConfigUtilMembersInjector.injectMembers(configManager);
  }

  @Override
  public void inject(LaunchActivity launchActivity) {
    launchActivityMembersInjector.injectMembers(launchActivity);
  }

  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(Application application) {
    // Application is filled only with SpHelper.
    applicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // All seven MainActivity dependencies are resolved here, which may trigger their first
    // construction.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(PassActivity passActivity) {
    passActivityMembersInjector.injectMembers(passActivity);
  }

  @Override
  public void inject(SocketService socketService) {
    socketServiceMembersInjector.injectMembers(socketService);
  }

  @Override
  public void inject(ConfirmItemAdapter confirmItemAdapter) {
    confirmItemAdapterMembersInjector.injectMembers(confirmItemAdapter);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(HealthWebFragment busOtherWebFragment) {
    busOtherWebFragmentMembersInjector.injectMembers(busOtherWebFragment);
  }

  @Override
  public void inject(ProtocolActivity protocolActivity) {
    protocolActivityMembersInjector.injectMembers(protocolActivity);
  }

  /**
   * Collects the single required module before the component is created.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the module class, when appModule(...) was
     * never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on a null module, so a null value fails here
      // rather than later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
