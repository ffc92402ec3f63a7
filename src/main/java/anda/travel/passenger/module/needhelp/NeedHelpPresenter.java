/*
 * Drives the help screen by turning view requests into repository calls and passing the results
 * back to the view. loadComment, submitComplaint and loadTags each build an Rx chain with
 * RxSchedulers.applySchedulers() and add its subscription to mSubscriptions. Errors from any of
 * them go to showNetworkError with the same network_error string. Call order follows the view: the
 * loadComment result can lead the view to call loadTags.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.j.OrderRepository;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class NeedHelpPresenter extends BasePresenter implements NeedHelpContract.Presenter {

    private NeedHelpContract.View2 view;
    private TagRepository tagRepository;
    private OrderRepository orderRepository;

    @Inject
    public NeedHelpPresenter(NeedHelpContract.View2 view, TagRepository tagRepository, OrderRepository orderRepository) {
        this.view = view;
        this.tagRepository = tagRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Does nothing; work starts only when the view calls one of the load or submit methods.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void loadComment(String orderUuid) {
        mSubscriptions.add(orderRepository.fetchComment(orderUuid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showComment, this::handleCommentError));
    }

    private void showComment(CommentEntity commentEntity) {
        view.showComplaintStatus(commentEntity);
    }

    private void handleCommentError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void submitComplaint(String orderUuid, String complaintTags, String complaint) {
        // The string emitted by confirmOrder is ignored. The view receives the tags string, or the
        // free text when no tags were chosen: tags "" with text "late" gives "late".
        mSubscriptions.add(orderRepository.confirmOrder(orderUuid, complaintTags, complaint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> this.showSubmitResult(complaintTags, complaint, s), this::handleSubmitError));
    }

    private void showSubmitResult(String complaintTags, String complaint, String s) {
        view.showComplaintSubmitted(complaintTags.isEmpty() ? complaint : complaintTags);
    }

    private void handleSubmitError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }

    @Override
    public void loadTags() {
        // The emitted tag list is flattened, each item is mapped to a TagVO, and the items are
        // gathered back into one list. Loading shows on subscribe and hides after completion or
        // error.
        mSubscriptions.add(tagRepository.getTagList()
                .flatMapIterable(list -> list)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::showTagList, this::handleTagError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showTagList(List<TagVO> tagList) {
        view.showTags(tagList);
    }

    private void handleTagError(Throwable throwable) {
        showNetworkError(throwable, R.string.network_error, view);
    }
}
