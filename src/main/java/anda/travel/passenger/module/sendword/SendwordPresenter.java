/*
 * Loads tags from `TagRepository` when subscribed, converts each one into a `TagVO` and passes the
 * resulting list to the view. A loading view is shown while the request runs. Failures go to
 * `showNetworkError` with the `network_error` message. The subscription is kept in
 * `BasePresenter`'s `mSubscriptions` so that `unSubscribe` can cancel it. `sendWord` hands the
 * text straight to the repository.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class SendwordPresenter extends BasePresenter implements SendwordContract.Presenter {
    private final TagRepository repository;
    private SendwordContract.View view;

    @Inject
    public SendwordPresenter(TagRepository repository, SendwordContract.View view) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // `flatMapIterable` emits each tag, `map` converts it, and `toList` regathers one list.
        // `doAfterTerminate` hides the loading view after either success or error.
        mSubscriptions.add(
                repository.getTags()
                        .flatMapIterable(list -> list)
                        .map(TagVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::onTagsLoaded, this::onError)
        );
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * Receives the converted `TagVO` list and forwards it unchanged to the view's grid.
     */
    private void onTagsLoaded(List list) {
        view.showTags(list);
    }

    private void onError(Throwable error) {
        showNetworkError(error, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void sendWord(String words) {
        repository.sendWord(words);
    }
}
