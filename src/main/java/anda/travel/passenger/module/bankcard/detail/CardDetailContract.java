/*
 * Pairs the card detail screen with its presenter: the presenter stores the selected card and
 * unbinds it, while the view renders the card and reacts to a finished unbind.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.BankCardVO;

/**
 * 卡详情
 */
public interface CardDetailContract {

    interface View2 extends IBaseView<Presenter> {

        void showCardInfo(BankCardVO info);

        void onUnbindSuccess(String message);
    }

    interface Presenter extends IBasePresenter {

        void setCardInfo(BankCardVO info);

        BankCardVO getCardInfo();

        /**
         * 解绑当前卡
         */
        void unbindCard();
    }
}
