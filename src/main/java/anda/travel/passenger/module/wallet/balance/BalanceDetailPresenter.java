/*
 * Loads balance-detail pages from UserRepository and pushes them to the view. subscribe and
 * refresh both fetch page 1 and replace the list, while loadMore fetches the page held in page and
 * appends it. Every request shows the loading view when subscribed, hides it after it ends, and
 * sends failures to showNetworkError with the network_error string. All requests are kept in
 * mSubscriptions from BasePresenter.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractPresenter;
import anda.travel.passenger.module.wallet.balance.BalanceContract.BalanceContractView;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class BalanceDetailPresenter extends BasePresenter implements BalanceContractPresenter {
    // 第一页
    private int page = 1;

    private BalanceContractView view;
    private final UserRepository repository;

    @Inject
    public BalanceDetailPresenter(BalanceContractView view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        // Runs on each resume. doAfterTerminate fires after success and after error alike, so page
        // becomes 2 even when page 1 failed, and the next load-more asks for page 2.
        mSubscriptions.add(repository.getBalanceDetails(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showInitialLoading)
                .doAfterTerminate(this::hideInitialLoading)
                .doAfterTerminate(this::setPageToSecond)
                .subscribe(this::onInitialLoaded, this::onInitialError));
    }

    /**
     * showLoadingView(false) is used for all three kinds of request, so the loading view looks the
     * same for a first load, a refresh or a load-more.
     */
    private void showInitialLoading() {
        view.showLoadingView(false);
    }

    private void hideInitialLoading() {
        view.hideLoadingView();
    }

    private void setPageToSecond() {
        page = 2;
    }

    private void onInitialLoaded(ArrayList<BalanceDetailEntity> data) {
        view.showDetails(data);
    }

    private void onInitialError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        // Same request as subscribe but started by pull-down; once it ends page is back to 2,
        // dropping the pages loaded so far, e.g. page 5 becomes 2.
        mSubscriptions.add(repository.getBalanceDetails(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::hideRefreshLoading)
                .doAfterTerminate(this::setPageToSecondOnRefresh)
                .subscribe(this::onRefreshLoaded, this::onRefreshError));
    }

    private void showRefreshLoading() {
        view.showLoadingView(false);
    }

    private void hideRefreshLoading() {
        view.hideLoadingView();
    }

    private void setPageToSecondOnRefresh() {
        page = 2;
    }

    private void onRefreshLoaded(ArrayList<BalanceDetailEntity> data) {
        view.showDetails(data);
    }

    private void onRefreshError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void loadMore() {
        // page only moves on after this request succeeds. With page 3, a successful request makes
        // it 4; it is increased even when the page came back empty.
        mSubscriptions.add(repository.getBalanceDetails(page)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showMoreLoading)
                .doAfterTerminate(this::hideMoreLoading)
                .subscribe(this::onMoreLoaded, this::onMoreError));
    }

    private void showMoreLoading() {
        view.showLoadingView(false);
    }

    private void hideMoreLoading() {
        view.hideLoadingView();
    }

    private void incrementPage() {
        page++;
    }

    /**
     * Rows go through appendDetails, which sets the view's no-more-data flag when this page is
     * empty.
     */
    private void onMoreLoaded(ArrayList<BalanceDetailEntity> data) {
        incrementPage();
        view.appendDetails(data);
    }

    private void onMoreError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
