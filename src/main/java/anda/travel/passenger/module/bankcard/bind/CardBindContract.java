/*
 * Defines both sides of the card-binding screen. View2 receives card details, the passenger
 * profile, countdown seconds and the bind result. Presenter accepts the initial card and account,
 * the send-code request and the bind request, all as raw field strings.
 */
package anda.travel.passenger.module.bankcard.bind;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.vo.BankCardVO;

/**
 * 描        述：绑定银行卡契约
 */
public interface CardBindContract {

  interface View2 extends IBaseView<CardBindContract.Presenter> {

    void showPassengerInfo(PassengerEntity info);

    void showCardInfo(BankCardVO bankCard);

    void showCountdown(int countdown);

    void onBindSuccess();

  }

  interface Presenter extends IBasePresenter {

    void loadPassengerInfo();

    /**
     * 初始化卡片信息
     */
    void initCard(BankCardVO data, String passedData);

    /**
     * 发送验证码
     */
    void sendVerifyCode(String phone, String name, String id, String validity, String cvv);

    /**
     * 绑定银行卡
     */
    void bindCard(String phone, String name, String id, String validity, String cvv, String code);

  }


}
