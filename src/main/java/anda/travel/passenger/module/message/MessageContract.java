/*
 * Pairs the message list view with its presenter: the view replaces or extends the shown list,
 * while the presenter reloads the first page or fetches the next one.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.ActivityCenterEntity;

import java.util.List;

public interface MessageContract {
    interface View2 extends IBaseView<Presenter> {
        void showMessages(List<ActivityCenterEntity> messages);

        void appendMessages(List<ActivityCenterEntity> messages);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }
}
