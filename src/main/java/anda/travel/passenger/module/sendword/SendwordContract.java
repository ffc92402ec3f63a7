/*
 * Pairs the send-word view, which displays loaded tags, with the presenter, which sends the
 * composed text.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface SendwordContract {

    interface View extends IBaseView<Presenter> {

        void showTags(List<TagVO> data);
    }

    interface Presenter extends IBasePresenter {

        void sendWord(String words);
    }
}
