/*
 * Defines the paging contract for invoice history. refresh and loadMore are started from the
 * list's pull and load-more gestures. showInvoices replaces the list with the first page, and
 * appendInvoices adds a later page to the end.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;

import java.util.ArrayList;

public interface HistoryInvoiceContract {

    interface HistoryInvoiceContractPresenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }

    interface HistoryInvoiceContractView extends IBaseView<HistoryInvoiceContractPresenter> {

        /**
         * 展示首页数据
         */
        void showInvoices(ArrayList<HistoryInvoiceEntity> invoices);

        /**
         * 展示分页加载的数据
         */
        void appendInvoices(ArrayList<HistoryInvoiceEntity> invoices);
    }

}
