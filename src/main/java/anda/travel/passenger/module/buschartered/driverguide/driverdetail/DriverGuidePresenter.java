/*
 * Fetches the guide drivers for one booking and passes them to the view. loadDrivers puts the car
 * type, business id, departure time and time type into a request map and asks the repository for
 * drivers. The subscription is added to the inherited mSubscriptions collection. A result goes to
 * view.showDrivers, and a failure goes to showNetworkError with the network_error string.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.utils.RxSchedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DriverGuidePresenter extends BasePresenter implements DriverGuideContract.DriverGuidePresenterContract {


    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    private int typeTime;

    private DriverGuideContract.DriverGuideViewContract view;
    GuideForwardingRepository repository;
    private String carTypeUuid;

    @Inject
    public DriverGuidePresenter(DriverGuideContract.DriverGuideViewContract view, GuideForwardingRepository repository1) {
        this.view = view;
        this.repository = repository1;
    }

    @Override
    public void subscribe() {

    }


    /**
     * 获取向导司机资料
     */
    @Override
    public void loadDrivers(String carTypeUuid, String busUuid, long bookTime, int typeTime) {
        // The keys are the parameter names the repository receives, and bookTime is sent under the
        // name departTime.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehLvUuid", carTypeUuid);
        map.put("busiUuid", busUuid);
        map.put("departTime", bookTime);
        map.put("typeTime", typeTime);

        // Success and failure go to the two private handlers below, so every outcome of the
        // request reaches the view.
        mSubscriptions.add(repository.getGuideDrivers(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showGuide,this::showError));
    }

    /**
     * The list goes to the view unchanged, and an empty list is forwarded the same way.
     */
    private void showGuide(List data) {
        view.showDrivers(data);
    }

    private void showError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }


}
