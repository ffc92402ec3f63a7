/*
 * Loads cancel-reason tags and submits a chosen reason for an order, reporting back through the
 * view interface. subscribe() fetches tags only while the base class's mFirstSubscribe flag is
 * set, converts each one to a TagVO, and hands the whole list to showReasons(). submit() sends
 * cancelOrder with the order id and reason. Both chains run through RxSchedulers and show a
 * loading view while they are active. They are added to mSubscriptions so the base unSubscribe()
 * can drop them, and their errors go to showNetworkError.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CancelOrderReasonPresenter extends BasePresenter implements CancelOrderReasonContract.Presenter {

    private CancelOrderReasonContract.View2 view;
    private final OrderRepository orderRepository;
    private final TagRepository tagRepository;

    @Inject
    public CancelOrderReasonPresenter(

        CancelOrderReasonContract.View2 view,
        OrderRepository orderRepository,
        TagRepository tagRepository
    ) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.tagRepository = tagRepository;
    }

    @Override
    public void subscribe() {
        // subscribe runs on every fragment resume, so this flag keeps the list from being
        // refetched each time. Inside, flatMapIterable splits the returned list and toList gathers
        // the converted items again, so three tags mean three createFrom calls and one showTags
        // call with three items.
        if (mFirstSubscribe) {
            // 获取标签
            mSubscriptions.add(
                    tagRepository.getCancelTags()
                            .flatMapIterable(r -> r)
                            .map(TagVO::createFrom)
                            .toList()
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(this::showLoading)
                            .doAfterTerminate(this::hideLoading)
                            .subscribe(this::showTags, this::handleTagError)
            );
        }

    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    /**
     * Runs after the chain ends with either a result or an error, so the loading view shown on
     * subscribe is removed in both cases.
     */
    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showTags(List<TagVO> tagVOS) {
        view.showReasons(tagVOS);
    }

    /**
     * Shows the shared network_error message through the base class for any failure in loading
     * tags.
     */
    private void handleTagError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    /**
     * Only defers to BasePresenter's unSubscribe.
     */
    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * Each call starts its own cancelOrder request and adds it to mSubscriptions.
     */
    @Override
    public void submit(String orderUuid, String selectedReason) {
        mSubscriptions.add(
                orderRepository.cancelOrder(orderUuid, selectedReason)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showSubmitLoading)
                        .doAfterTerminate(this::hideSubmitLoading)
                        .subscribe(this::onSubmitSuccess, this::handleSubmitError)
        );
    }

    private void showSubmitLoading() {
        view.showLoadingView(true);
    }

    private void hideSubmitLoading() {
        view.hideLoadingView();
    }

    /**
     * Shows a fixed toast first, then tells the view to close the screen.
     */
    private void onSubmitSuccess(String uuid) {
        view.toast("提交成功");
        view.onSubmitSuccess();
    }

    private void handleSubmitError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
