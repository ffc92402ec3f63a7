/*
 * Loads paged messages from the passengers repository and hands them to the view. subscribe and
 * refresh both fetch page 1 and call showMessages, while loadMore fetches the page held in the
 * page field and calls appendMessages. Every request shows the loading view when subscribed, hides
 * it when it finishes and reports errors as a network error. Each subscription is added to
 * mSubscriptions, and the page field is the only state the three paths share.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link MessageFragment}), retrieves the data and updates the
 * UI as required.
 * <p>
 */

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    private PassengersRepository repository;
    private MessageContract.View2 view;
    /**
     * Next page to request by load-more. It is 1 before any load and 2 after page 1 loads; each
     * load-more that succeeds adds one, e.g. 2 becomes 3.
     */
    private int page = 1;

    @Inject
    public MessagePresenter(MessageContract.View2 view, PassengersRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // Page 1 is fetched only while mFirstSubscribe is true; otherwise a resume does not reload
        // the list.
        if(mFirstSubscribe){
            // doAfterTerminate runs after both success and error, so page is set to 2 even when
            // page 1 failed, and the next load-more then asks for page 2.
            mSubscriptions.add(
                    repository.getMessages(1)
                            .compose(RxSchedulers.applySchedulers())
                            .doOnSubscribe(this::showLoading)
                            .doAfterTerminate(this::hideLoading)
                            .doAfterTerminate(this::markInitialPageLoaded)
                            .subscribe(this::handleData, this::handleError));
        }
    }

    private void showLoading(){
        view.showLoadingView(false);
    }

    private void hideLoading(){
        view.hideLoadingView();
    }

    private void markInitialPageLoaded(){
        page = 2;
    }

    private void handleData(List<ActivityCenterEntity> messages){
        view.showMessages(messages);
    }

    private void handleError(Throwable throwable){
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        // Pull-to-refresh always refetches page 1, whatever the value of mFirstSubscribe, and
        // replaces the shown list through showMessages. As in subscribe, it resets page to 2
        // whether or not the request succeeded. For example, after pages 2 and 3 have loaded, page
        // is 4, and a refresh brings it back to 2.
        mSubscriptions.add(
                repository.getMessages(1)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showRefreshLoading)
                        .doAfterTerminate(this::hideRefreshLoading)
                        .doAfterTerminate(this::markRefreshPageLoaded)
                        .subscribe(this::handleRefreshData, this::handleRefreshError));
    }

    private void showRefreshLoading(){
        view.showLoadingView(false);
    }

    private void hideRefreshLoading(){
        view.hideLoadingView();
    }

    private void markRefreshPageLoaded(){
        page = 2;
    }

    private void handleRefreshData(List<ActivityCenterEntity> messages){
        view.showMessages(messages);
    }

    private void handleRefreshError(Throwable throwable){
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Requests the current page, then advances it when the request succeeds.
     */
    @Override
    public void loadMore() {
        // page is read when loadMore is called, so two calls made before the first request
        // finishes both ask for the same page.
        mSubscriptions.add(
                repository.getMessages(page)
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showMoreLoading)
                        .doAfterTerminate(this::hideMoreLoading)
                        .subscribe(this::handleMoreData, this::handleMoreError));
    }

    private void showMoreLoading(){
        view.showLoadingView(false);
    }

    private void hideMoreLoading(){
        view.hideLoadingView();
    }

    /**
     * Runs only when a page arrives, so a failed page is retried by the next load-more.
     */
    private void nextPage(){
        page ++;
    }

    private void handleMoreData(List<ActivityCenterEntity> messages){
        // The page advances even when the returned list is empty. For example, an empty page 3
        // leaves page at 4 while the view marks that there is no more data.
        nextPage();
        view.appendMessages(messages);
    }

    private void handleMoreError(Throwable throwable){
        showNetworkError(throwable, R.string.network_error, view);
    }
}
