/*
 * Pairs the recharge screen's view and presenter. RechargeFragment implements View2 to show lists,
 * clear input, report success and close the page. Presenter exposes the loads and payment starts
 * that the view calls. Payment amounts travel as strings, so callers format the chosen value
 * before calling payByWechat or payByAlipay.
 */
package anda.travel.passenger.module.wallet.recharge;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.module.vo.BankCardVO;

import android.content.Context;

import java.util.List;

public interface RechargeContract {

    interface View2 extends IBaseView<Presenter> {
        void showLoading();

        void clearMoneyInput();

        void showRechargeSuccess();

        void showRechargeList(List<RechargeEntity> list);

        void showPayTypes(List<PayTypeEntity> payTypes);

        void showBankCards(List<BankCardVO> bankCards);

        void clearBankCards();

        void finishPage();

        void setPaySelected(int index);

        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        void clearMoneyInput();

        void loadBankCards();

        void loadRechargeList();

        void loadPayTypes();

        void payByWechat(String amount);

        void setPayType(int payType);

        void payByAlipay(String amount);

    }
}
