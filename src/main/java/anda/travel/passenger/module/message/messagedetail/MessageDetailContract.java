/*
 * Pairs the message detail view with its presenter, and neither interface adds methods to its
 * base.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;

public interface MessageDetailContract {
    interface View2 extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

    }
}
