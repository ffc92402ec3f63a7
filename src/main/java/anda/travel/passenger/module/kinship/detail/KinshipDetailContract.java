/*
 * Pairs the detail screen's two sides. KinshipDetailActivity implements View2 and
 * KinshipDetailPresenter implements Presenter, so each one calls the other only through these
 * methods.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;

import java.util.List;

public interface KinshipDetailContract {

    interface View2 extends IBaseView<Presenter> {
        void showOrders(List<KinshipOrderVO> data);

        void showKinship(KinshipVO kinship);

        void close();
    }

    interface Presenter extends IBasePresenter {
        void loadOrders();

        void setKinship(KinshipVO kinship);

        KinshipVO getKinship();

        /**
         * Used when another screen renames the party shown here.
         */
        void updateBeneficiaryName(String beneficiaryName);
    }
}
