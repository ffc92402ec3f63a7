/*
 * Drives the guide-driver list screen. Each load method calls the repository, runs the stream
 * through RxSchedulers.applySchedulers() and adds the subscription to the inherited
 * mSubscriptions. Results go to the view, and every failure goes to showNetworkError with the
 * generic network_error string. loadDrivers and loadFilteredDrivers send the same four request
 * parameters; the filtered call also sends the selected tag uuids joined by commas. loadAllDrivers
 * fetches the sort types that fill the filter options.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.entity.DriverSortEntity;
import anda.travel.utils.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GuideListPresenter extends BasePresenter implements DriverListContract.Presenter {

    GuideForwardingRepository repository;
    private DriverListContract.View view;

    private int cachedInt;
    private String cachedString;

    /**
     * Called from GuideListPresenter_Factory, which runs the members injector on the new instance
     * right after this constructor returns, so inherited injected fields are not yet set while it
     * runs.
     */
    @Inject
    public GuideListPresenter(DriverListContract.View view, GuideForwardingRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * 获取导游列表
     *
     * @param vehLvUuid  车型等级uuid
     * @param busiUuid   车型表busiUuid
     * @param departTime 出发时间
     * @param typeTime   使用类型
     */
    @Override
    public void loadDrivers(String vehLvUuid, String busiUuid, long departTime, int typeTime) {
        // 准备参数
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("vehLvUuid", vehLvUuid);
        requestMap.put("busiUuid", busiUuid);
        requestMap.put("departTime", departTime);
        requestMap.put("typeTime", typeTime);

        // Success hands the list straight to view.showDrivers through showGuides; any error
        // reaches showGuidesError instead, and only one of the two runs per request.
        mSubscriptions.add(repository.getGuideList(requestMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showGuides, this::showGuidesError));
    }

    private void showGuides(List<GuideDriverEntity> listWrapperBaseEntity) {
        view.showDrivers(listWrapperBaseEntity);
    }

    private void showGuidesError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void loadAllDrivers() {
        // Sort types are passed to view.showSortOptions unchanged; the view is responsible for
        // turning DriverSortEntity values into whatever the filter popup shows.
        mSubscriptions.add(repository.getSortTypes().compose(RxSchedulers.applySchedulers()).subscribe(this::showSortTypes, this::showSortTypesError));
    }

    private void showSortTypes(List<DriverSortEntity> list) {
        view.showSortOptions(list);
    }

    private void showSortTypesError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * 按已选标签加载筛选后的导游列表
     *
     * @param selectTagList 已筛选的标签列表
     */
    @Override
    public void loadFilteredDrivers(String vehLvUuid, String busiUuid, long departTime, int typeTime, List<String> selectTagList) {
        // 准备参数
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("vehLvUuid", vehLvUuid);
        requestMap.put("busiUuid", busiUuid);
        requestMap.put("departTime", departTime);
        requestMap.put("typeTime", typeTime);
        // The tags travel as a single comma-joined string, so a selection of ["a", "b", "c"] is
        // sent as "a,b,c" and an empty selection is sent as an empty string.
        requestMap.put("driverTagUuids", this.joinWithSeparator(selectTagList, ","));

        mSubscriptions.add(repository.getFilteredGuideList(requestMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showFilteredGuides, this::showFilteredGuidesError));
    }

    private void showFilteredGuides(List<GuideDriverEntity> listWrapperBaseEntity) {
        view.showFilteredDrivers(listWrapperBaseEntity);
    }

    private void showFilteredGuidesError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Puts the separator after every element except the last, so there is no trailing separator:
     * ["x", "y"] with "," gives "x," at i = 0 and then "x,y" at i = 1. Elements are appended
     * through StringBuilder.append(Object), so a null element is written as "null".
     */
    public String joinWithSeparator(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }
}
