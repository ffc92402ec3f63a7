/*
 * Loads the trip invoice list in pages from the OrderRepository and pushes results to the view.
 * loadFirstPage, which refresh also uses, fetches page 1 and then sets the next page to 2.
 * loadMore fetches the stored page and advances it for each delivered list. Both show and hide the
 * loading view around the request and report failures as a network error.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class RouteInvoicePresenter extends BasePresenter implements RouteInvoiceContract.Presenter {

    private RouteInvoiceContract.View2 view;
    private OrderRepository repository;
    /**
     * The next page for loadMore. Example: after page 1 it is 2; a successful loadMore then
     * fetches 2 and leaves 3.
     */
    private int pageNumber = 1;

    @Inject
    public RouteInvoicePresenter(RouteInvoiceContract.View2 view, OrderRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {

    }

    public void loadFirstPage() {
        mSubscriptions.add(repository.fetchInvoices(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showFirstLoading)
                .doAfterTerminate(this::hideFirstLoading)
                .doAfterTerminate(this::markFirstPageLoaded)
                .subscribe(this::onFirstPage, this::onFirstPageError));
    }

    private void showFirstLoading() {
        view.showLoadingView(false);
    }

    private void hideFirstLoading() {
        view.hideLoadingView();
    }

    /**
     * Runs after termination, on success or error, so a refresh resets paging to 2 even when page
     * 1 failed.
     */
    private void markFirstPageLoaded() {
        pageNumber = 2;
    }

    private void onFirstPage(ArrayList<OrderInvoiceEntity> invoices) {
        view.showInvoices(invoices);
    }

    private void onFirstPageError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void refresh() {
        loadFirstPage();
    }

    @Override
    public void loadMore() {
        // The requested page is pageNumber at call time; it advances only inside the pipeline,
        // once a list arrives.
        mSubscriptions.add(repository.fetchInvoices(pageNumber)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showMoreLoading)
                .doAfterTerminate(this::hideMoreLoading)
                .doOnNext(invoices -> incrementPage())
                .subscribe(this::onMorePage, this::onMorePageError));
    }

    private void showMoreLoading() {
        view.showLoadingView(false);
    }

    private void hideMoreLoading() {
        view.hideLoadingView();
    }

    /**
     * Runs only after a successful load, so a failed page is requested again on the next loadMore.
     */
    private void incrementPage() {
        pageNumber ++;
    }

    private void onMorePage(ArrayList<OrderInvoiceEntity> invoices) {
        view.appendInvoices(invoices);
    }

    private void onMorePageError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }
}
