/*
 * Pairs the invoice presenter, which adds nothing to IBasePresenter, with a view that receives the
 * passenger whose invoice balance it shows.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.PassengerEntity;

public interface InvoiceContract {

    interface InvoiceContractPresenter extends IBasePresenter {

    }

    interface InvoiceContractView extends IBaseView<InvoiceContractPresenter> {

        /**
         * 展示可开票余额
         */
        void showInvoiceBalance(PassengerEntity entity);
    }

}
