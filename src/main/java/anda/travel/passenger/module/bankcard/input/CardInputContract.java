/*
 * Pairs the bank card input view and presenter. The view hands a typed number to queryCard, and
 * the presenter answers through navigateToBind with the looked-up card and that same number.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.BankCardVO;

public interface CardInputContract {
    interface View2 extends IBaseView<Presenter> {
        void navigateToBind(BankCardVO card, String cardNo);
    }

    interface Presenter extends IBasePresenter {
        void queryCard(String cardNo);
    }

}
