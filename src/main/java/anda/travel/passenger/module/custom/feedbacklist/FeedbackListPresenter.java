/*
 * Loads the user's feedback list page by page from TagRepository and pushes it to the view.
 * subscribe, refresh and loadMore each map the repository page into FeedbackVO items and run on
 * the schedulers from RxSchedulers. Each shows a loading view while the request is in flight and
 * adds its subscription to mSubscriptions. They share pageIndex: the first two always fetch page 1
 * and set the next page to 2, while loadMore fetches pageIndex and advances it only after a page
 * arrives.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.FeedbackVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class FeedbackListPresenter extends BasePresenter implements FeedbackListContract.Presenter {

    // page to request on the next load-more
    private int pageIndex = 1;

    private FeedbackListContract.View2 view;

    private TagRepository repository;

    @Override
    public void subscribe() {
        // Flattening each list, mapping every element through FeedbackVO.createFrom and collecting
        // with toList yields one List emission per request; an empty page gives an empty list.
        mSubscriptions.add(repository.getFeedbackPage(1)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .doOnTerminate(this::markInitialLoaded)
                .subscribe(this::onInitialData,this::onInitialError));
    }

    private void showLoading(){
        view.showLoadingView(false);
    }

    private void hideLoading(){
        view.hideLoadingView();
    }

    private void markInitialLoaded(){
        pageIndex = 2;
    }

    private void onInitialData(List<FeedbackVO> data){
        view.showRefreshData(data);
    }

    private void onInitialError(Throwable e){
        showNetworkError(e,R.string.network_error,view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        mSubscriptions.add(repository.getFeedbackPage(1)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doOnTerminate(this::hideRefreshLoading)
                .doOnTerminate(this::resetPageIndex)
                .subscribe(this::onRefreshData,this::onRefreshError));
    }

    private void showRefreshLoading(){
        view.showLoadingView(false);
    }

    private void hideRefreshLoading(){
        view.hideLoadingView();
    }

    private void resetPageIndex(){
        pageIndex = 2;
    }

    private void onRefreshData(List<FeedbackVO> data){
        view.showRefreshData(data);
    }

    private void onRefreshError(Throwable e){
        showNetworkError(e,R.string.network_error,view);
    }

    @Override
    public void loadMore() {
        // doOnCompleted fires only on success, so a failed load-more leaves pageIndex unchanged
        // and the next attempt asks for the same page. Example: after the first load pageIndex is
        // 2; a successful loadMore fetches page 2 and moves to 3, while an error keeps it at 2.
        mSubscriptions.add(repository.getFeedbackPage(pageIndex)
                .flatMapIterable(list -> list)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showMoreLoading)
                .doOnTerminate(this::hideMoreLoading)
                .doOnCompleted(this::incrementPageIndex)
                .subscribe(this::onMoreData,this::onMoreError));
    }

    private void showMoreLoading(){
        view.showLoadingView(false);
    }

    private void hideMoreLoading(){
        view.hideLoadingView();
    }

    private void incrementPageIndex(){
        pageIndex += 1;
    }

    private void onMoreData(List<FeedbackVO> data){
        view.showMoreData(data);
    }

    private void onMoreError(Throwable e){
        showNetworkError(e,R.string.network_error,view);
    }

    @Inject
    public FeedbackListPresenter(FeedbackListContract.View2 view, TagRepository repository) {
        this.view = view;
        this.repository = repository;
    }
}
