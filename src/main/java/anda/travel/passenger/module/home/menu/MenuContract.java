/*
 * Pairs the menu screen's view and presenter: the presenter loads user info and exposes the
 * passenger, and the view draws the signed-in user, the signed-out state, verification details or
 * a blocking real-name dialog.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.data.entity.PassengerEntity;

public interface MenuContract {
    interface View2 extends IBaseView<Presenter> {

        /**
         * MenuFragment shows certStatus 1 as verified and any other value as not verified.
         */
        void setUserInfo(String headUrl, String name, String phone, int certStatus);

        void showNotLogin();

        void openVerifyInfo(CertEntity entity);

        void showRealNameDialog();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 查看用户信息
         */
        void loadUserInfo();

        /**
         * 获取用户信息
         */
        PassengerEntity getPassenger();
    }
}
