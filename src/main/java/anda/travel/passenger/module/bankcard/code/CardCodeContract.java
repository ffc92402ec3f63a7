/*
 * Contract between the SMS-code screen and its presenter: the view shows the resend countdown and
 * hides the keyboard, while the presenter sends and verifies codes for the top-up and scan-code
 * payment flows.
 */
package anda.travel.passenger.module.bankcard.code;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.BankCardPayVO;

public interface CardCodeContract {

    interface View2 extends IBaseView<Presenter> {

        /**
         * 显示倒计时
         */
        void showCountdown(int timer);

        void hideKeyboard();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Must be called first: the send and verify methods read bank card, order and amount from
         * this pay info.
         */
        void init(int type, BankCardPayVO payInfo);

        BankCardPayVO getPayInfo();

//******************** 充值相关 ********************//

        /**
         * 请求发送验证码
         */
        void sendRechargeCode();

        /**
         * 校验验证码
         */
        void verifyRechargeCode(String code);

        /**
         * 查询充值结果
         */
        void submitRechargeResult(String serialNumber);

//******************** 扫码支付相关 ********************//

        /**
         * 请求发送验证码
         */
        void sendCode();

        /**
         * 校验验证码
         */
        void verifyCode(String code);

    }

}
