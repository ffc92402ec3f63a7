/*
 * Pairs the invoice form view with its presenter. The view submits a SaveInvoiceParams through
 * saveInvoice and learns of success through onSubmitSuccess.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.params.SaveInvoiceParams;

public interface InvoiceInfoContract {

  interface View2 extends IBaseView<Presenter> {
    void onSubmitSuccess();
  }

  interface Presenter extends IBasePresenter {
    void saveInvoice(SaveInvoiceParams saveInvoiceParams);
  }
}
