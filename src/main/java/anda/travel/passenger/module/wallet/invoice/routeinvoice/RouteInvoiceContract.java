/*
 * Pairs the route invoice view and presenter. The presenter's refresh and loadMore fetch pages,
 * which the view receives through showInvoices to replace the list or appendInvoices to extend it.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;

import java.util.ArrayList;

public interface RouteInvoiceContract  {

    interface View2 extends IBaseView<Presenter> {
        void showInvoices(ArrayList<OrderInvoiceEntity> invoices);

        void appendInvoices(ArrayList<OrderInvoiceEntity> invoices);

    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }
}
