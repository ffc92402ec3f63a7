/*
 * Loads problem tags from TagRepository, converts each into a CustomVO, and hands the whole list
 * to the view. A loading view shows while the request runs, and a network-error message appears if
 * it fails. The fragment drives it through subscribe and unSubscribe, and the request's
 * subscription is kept in mSubscriptions from BasePresenter.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.CustomVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CustomPresenter extends BasePresenter implements CustomContract.Presenter {
    private CustomContract.View2 view;
    private TagRepository repository;

    @Inject
    public CustomPresenter(CustomContract.View2 view, TagRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // Loads only when mFirstSubscribe is set; the flag lives in BasePresenter.
        if (mFirstSubscribe) {
            // flatMapIterable splits the emitted tag list into single tags, map converts each one,
            // and toList gathers them back. The view therefore gets one showList call per load,
            // not one per tag.
            mSubscriptions.add(repository.getProblemTags()
                    .flatMapIterable(tags -> tags)
                    .map(CustomVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(() -> this.showLoading())
                    .doAfterTerminate(() -> this.hideLoading())
                    .subscribe(this::showData, this::showError));
        }
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showData(List<CustomVO> customVOs) {
        view.showList(customVOs);
    }

    /**
     * Errors go to BasePresenter's showNetworkError with the network_error string and this view.
     */
    private void showError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }
}
