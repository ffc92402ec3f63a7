package anda.travel.passenger.module.setting;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

/**
 * 设置契约
 */
public interface SettingContract {

    /**
     * Implemented by SettingFragment; showLogoutRow shows the logout row, logout finishes the
     * local logout.
     */
    interface View2 extends IBaseView<Presenter> {
        void showLogoutRow();

        void logout();
    }

    interface Presenter extends IBasePresenter {
        void logoutRemote();
        void logout();
    }
}
