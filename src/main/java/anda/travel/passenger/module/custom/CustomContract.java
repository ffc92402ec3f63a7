/*
 * Pairs the custom page presenter with its view, whose only own call is showList, which receives
 * the list of CustomVO items to display.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.CustomVO;

import java.util.List;

public interface CustomContract {

    interface Presenter extends IBasePresenter {
    }

    interface View2 extends IBaseView<Presenter> {
        void showList(List<CustomVO> customList);
    }
}
