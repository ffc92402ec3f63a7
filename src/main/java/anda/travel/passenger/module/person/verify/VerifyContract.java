/*
 * Pairs the verification screen with its presenter: the presenter takes the name, the ID number
 * and both photo files, and the view is told once the upload succeeds.
 */
package anda.travel.passenger.module.person.verify;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

import java.io.File;

/**
 * Contract between the real-name verification screen and its presenter.
 */
public interface VerifyContract {
    interface View extends IBaseView<Presenter> {
        void onVerifySubmitted();
    }

    interface Presenter extends IBasePresenter {
        void submit(String realName, String idcard, File front, File back);
    }
}
