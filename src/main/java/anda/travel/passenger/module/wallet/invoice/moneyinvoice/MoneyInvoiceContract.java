/*
 * Pairs a presenter that saves an invoice from SaveInvoiceParams with a view that is told through
 * onInvoiceSuccess when the save succeeds.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.params.SaveInvoiceParams;

public interface MoneyInvoiceContract {

    interface Presenter extends IBasePresenter {
        void saveInvoice(SaveInvoiceParams params);
    }

    interface View2 extends IBaseView<Presenter> {
        void onInvoiceSuccess();
    }
}
