/*
 * Pairs the activity center presenter, which reloads the first page or fetches further pages, with
 * a View2 that either replaces its list or appends to it.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.ActCenterVO;

import java.util.List;

public interface ActCenterContract {

  interface Presenter extends IBasePresenter {

    void refresh();

    void loadMore();
  }

  interface View2 extends IBaseView<Presenter> {

    void showList(List<ActCenterVO> events);

    void appendList(List<ActCenterVO> events);
  }
}
