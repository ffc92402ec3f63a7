/*
 * Pairs the person view and presenter: the presenter loads, refreshes, queries and updates
 * passenger data, and calls back on the view with the passenger, a nickname, a bank-card change or
 * a successful update.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.PassengerEntity;

import java.util.HashMap;

public interface PersonContract {
    interface View extends IBaseView<Presenter> {
        void showPassenger(PassengerEntity passenger);

        void showNickname(String nickName);

        void onBankCardChanged();

        void onUpdateSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 加载乘客信息
         */
        void loadProfile(boolean showLoading);

        void updateProfile(HashMap<String, Object> params);

        void queryPassenger(String passengerId);
    }
}
