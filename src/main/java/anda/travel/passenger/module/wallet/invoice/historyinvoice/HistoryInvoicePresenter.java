/*
 * Pages through the passenger's invoice history from UserRepository. The page field holds the
 * number the next loadMore requests. subscribe and refresh both fetch page 1 and then set page to
 * 2, and each page loadMore receives moves it on by one. Page 1 goes to showInvoices, later pages
 * go to appendInvoices, and every failure goes through showNetworkError with the network_error
 * string.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

import java.util.ArrayList;

public class HistoryInvoicePresenter extends BasePresenter implements HistoryInvoiceContract.HistoryInvoiceContractPresenter {

    private final UserRepository userRepository;

    private HistoryInvoiceContract.HistoryInvoiceContractView view;

    /**
     * Stays at 1 until the first request ends, so a loadMore started before then still asks for
     * page 1.
     */
    private int page = 1;

    @Inject
    public HistoryInvoicePresenter(HistoryInvoiceContract.HistoryInvoiceContractView view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    /**
     * 获取第一页数据
     */
    @Override
    public void subscribe() {
        // Both doAfterTerminate hooks run after success and after error, so page becomes 2 even
        // when page 1 fails to load.
        mSubscriptions.add(userRepository.getHistoryInvoices(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showFirstPageLoading)
                .doAfterTerminate(this::hideFirstPageLoading)
                .doAfterTerminate(this::setFirstPageToTwo)
                .subscribe(this::showFirstPage, this::showFirstPageError));
    }

    /**
     * 显示初始页面加载视图。
     */
    private void showFirstPageLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏初始化页面的加载视图
     */
    private void hideFirstPageLoading() {
        view.hideLoadingView();
    }

    /**
     * 将page设置为下一次分页拉取的页码
     */
    private void setFirstPageToTwo() {
        page = 2;
    }

    /**
     *  展示发票列表
     * @param invoices 发票列表
     */
    private void showFirstPage(ArrayList<HistoryInvoiceEntity> invoices) {
        view.showInvoices(invoices);
    }

    /**
     * 显示初始页的错误
     * @param throwable 错误
     */
    private void showFirstPageError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    /**
     * 刷新，获取第一页数据
     */
    @Override
    public void refresh() {
        // Repeats the first-page request with its own hooks: the result replaces the list through
        // showInvoices, and paging restarts at 2.
        mSubscriptions.add(userRepository.getHistoryInvoices(1)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showRefreshLoading)
                .doAfterTerminate(this::hideRefreshLoading)
                .doAfterTerminate(this::setRefreshPageToTwo)
                .subscribe(this::showRefreshedPage, this::showRefreshError));
    }

    /**
     * 刷新显示
     */
    private void showRefreshLoading() {
        view.showLoadingView(false);
    }

    /**
     * 刷新隐藏视图
     */
    private void hideRefreshLoading() {
        view.hideLoadingView();
    }

    /**
     * 将刷新页面设置下次拉取的页码
     */
    private void setRefreshPageToTwo() {
        page = 2;
    }

    /**
     * 展示刷新后的页面
     * @param invoices 历史列表
     */
    private void showRefreshedPage(ArrayList<HistoryInvoiceEntity> invoices) {
        view.showInvoices(invoices);
    }

    /**
     * 展示刷新错误
     */
    private void showRefreshError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * 加载下一页
     */
    @Override
    public void loadMore() {
        // incrementPage runs only when a page arrives, so a failed request leaves page as it is and
        // the next call asks for the same page again. For example, if page 3 fails, the next call
        // asks for 3.
        mSubscriptions.add(userRepository.getHistoryInvoices(page)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showMoreLoading)
                .doAfterTerminate(this::hideMoreLoading)
                .doOnNext(invoices -> incrementPage())
                .subscribe(this::appendPage, this::showMoreError));
    }

    /**
     * 显示更多的视图
     */
    private void showMoreLoading() {
        view.showLoadingView(false);
    }

    /**
     * 隐藏更多视图
     */
    private void hideMoreLoading() {
        view.hideLoadingView();
    }

    /**
     * 增加页
     */
    private void incrementPage() {
        // Runs from loadMore's doOnNext, before appendPage, so page is already advanced when the
        // view gets the rows, and an empty page advances it too. Example: after subscribe, page is
        // 2; loadMore fetches page 2 and sets page to 3.
        page++;
    }

    /**
     * 添加分页加载后的数据
     * @param invoices 历史发票
     */
    private void appendPage(ArrayList<HistoryInvoiceEntity> invoices) {
        // Empty pages are passed on as well, and the fragment turns an empty list into its
        // no-more-data mark.
        view.appendInvoices(invoices);
    }

    /**
     * 展示加载更多失败
     */
    private void showMoreError(Throwable throwable) {
        // All three requests report failures the same way, through BasePresenter's
        // showNetworkError with the network_error string.
        showNetworkError(throwable, R.string.network_error, view);
    }

}
