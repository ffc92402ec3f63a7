/*
 * Pairs the presenter and view roles of the help screen. The presenter loads complaint tags,
 * fetches an order's existing complaint and submits a new one. The view shows the tags, the
 * complaint status or the confirmation after submitting.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.module.vo.TagVO;

import java.util.List;

public interface NeedHelpContract {
    interface Presenter extends IBasePresenter {

        void loadTags();

        void loadComment(String orderUuid);

        void submitComplaint(String orderUuid, String complaintTags, String complaint);
    }

    interface View2 extends IBaseView<Presenter> {
        void showTags(List<TagVO> tags);

        void showComplaintStatus(CommentEntity comment);

        void showComplaintSubmitted(String complaint);
    }
}
