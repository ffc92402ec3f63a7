/*
 * Validates the custom car-use form and submits it through OrderRepository. The fragment stores
 * the chosen dates here with setStartTime and setEndTime. submit reads the text fields back
 * through the view, stops at the first failing check with a toast, and otherwise sends the request
 * while showing a loading view. Success opens the view's success dialog; failure goes to the
 * shared network-error handling.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.validate.IdCardValidator;

import android.text.TextUtils;

import javax.inject.Inject;

public class CustomUserCarPresenter extends BasePresenter implements CustomUserCarContract.Presenter {

    private final OrderRepository orderRepository;
    @Inject
    SpHelper preferenceStore;

    private CustomUserCarContract.View2 view;

    /**
     * Null means the date has not been picked yet; otherwise each holds epoch milliseconds from
     * the date picker.
     */
    private Long startTime;
    private Long endTime;

    @Inject
    public CustomUserCarPresenter(CustomUserCarContract.View2 view,
                                  OrderRepository orderRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void setStartTime(Long time) {
        startTime = time;
    }

    @Override
    public Long getStartTime() {
        return startTime;
    }

    @Override
    public Long getEndTime() {
        return endTime;
    }

    @Override
    public void setEndTime(Long time) {
        this.endTime = time;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. For example,
     * with both dates set but an empty count, the user sees "请填写用车人数" and the name and phone are
     * never checked.
     */
    @Override
    public void submit() {
        if (startTime == null) {
            view.toast("请选择开始时间");
            return;
        }
        if (endTime == null) {
            view.toast("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(view.getPersonCount())) {
            view.toast("请填写用车人数");
            return;
        }
        // Only reached when the text is non-empty; the fragment's watcher has already cleared
        // values of zero or below.
        if (Integer.parseInt(view.getPersonCount()) < 1) {
            view.toast("人数需大于1");
            return;
        }
        if (TextUtils.isEmpty(view.getUserName())) {
            view.toast("请填写租车人姓名");
            return;
        }
        if (TextUtils.isEmpty(view.getMobile())) {
            view.toast("请填写租车人联系方式");
            return;
        }
        if(!IdCardValidator.isValidPhone(view.getMobile())){
            view.toast("请填写正确的联系方式");
            return;
        }

        // The subscription is added to mSubscriptions, the presenter's subscription holder, which
        // unSubscribe hands to the base class.
        mSubscriptions.add(orderRepository.submitRideRequest(
                startTime, endTime, view.getPersonCount(), view.getUserName(),
                view.getMobile(), view.getRemark())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> {
                    showLoading();
                })
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe(data -> {
                    onSubmitSuccess(data);
                }, error -> {
                    onSubmitError(error);
                })
        );

    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onSubmitSuccess(String data) {
        view.showSubmitSuccess();
    }

    /**
     * Shows the network_error string resource through the base class's shared error handling.
     */
    private void onSubmitError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
