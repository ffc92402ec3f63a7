/*
 * Pairs the kinship list presenter, which loads the list and checks the balance, with the view
 * that shows the list and toggles the low-balance notice.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.KinshipVO;

import java.util.List;

public interface KinshipListContract {

    interface Presenter extends IBasePresenter {

        void loadKinships();

        void checkBalance();
    }

    interface View2 extends IBaseView<Presenter> {

        void showKinshipList(List<KinshipVO> vos);

        void setNoticeVisible(boolean visible);
    }
}
