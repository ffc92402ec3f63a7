/*
 * Dagger component for the whole app, singleton scoped and built from AppModule alone. It offers
 * two kinds of methods: inject overloads that fill the @Inject fields of a given object, and
 * provision methods that hand shared objects to code that has no injection point. Application
 * builds it in onCreate and keeps it in a static field, so every method here is usable only after
 * that.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.bus.BusRepository;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.module.health.HealthWebFragment;
import anda.travel.passenger.module.guide.GuideActivity;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.home.special.ConfirmItemAdapter;
import anda.travel.passenger.module.launch.LaunchActivity;
import anda.travel.passenger.module.login.protocol.ProtocolActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.h.LogRecordRepository;
import anda.travel.passenger.data.i.NetworkStateMonitor;
import anda.travel.passenger.data.map.MapController;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.SpHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = AppModule.class
)
public interface AppComponent {

    /**
     * Called by Application.onCreate right after the component is built; it sets only the SpHelper
     * field.
     */
    void inject(Application injectTarget);

    /**
     * 添加注入目标
     */
    void inject(BaseActivity injectTarget);

    void inject(LaunchActivity injectTarget);

    void inject(ProtocolActivity injectTarget);

    void inject(GuideActivity injectTarget);

    void inject(MainActivity injectTarget);

    void inject(HealthWebFragment injectTarget);

    void inject(ConfirmItemAdapter injectTarget);

    void inject(UserInfoActivity injectTarget);

    // activity

    void inject(PassActivity injectTarget);

    /**
     * 服务注入
     */
    void inject(SocketService injectTarget);

    void inject(ConfigManager injectTarget);

    void inject(UserManager injectTarget);


    SpHelper sp();

    RepositoryProxy configRepository();

    UserRepository userRepository();

    NetworkStateMonitor networkRepository();

    BusRepository busTransportRepository();

    AddressRepository addressRepository();

    GuideForwardingRepository CharteredRepository();

    OrderRepository orderRepository();

    PassengersRepository passengersRepository();

    LocationManager locationManager();

    LogRecordRepository logRecordRepository();

    TagRepository tagRepository();

    BusinessManager businessManager();

    MapController ongoingUIManager();

    UserLocationParams userLocationParams();

    HomeUIManager homeUIManager();
}
