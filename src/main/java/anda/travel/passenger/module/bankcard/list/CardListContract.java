/*
 * Pairs the bank card list view and presenter. The presenter's loadCards fetches the cards and
 * answers through showCards with the full converted list in a single call.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.BankCardVO;

import java.util.List;

public interface CardListContract {
    interface View2 extends IBaseView<Presenter> {
        void showCards(List<BankCardVO> cards);
    }

    interface Presenter extends IBasePresenter {
        void loadCards();
    }

}
