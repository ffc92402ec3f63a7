/*
 * Sends a feedback submission through the repository and reflects its progress in the injected
 * view. submitFeedback subscribes to the repository call and switches threads via RxSchedulers. It
 * shows a loading view on subscribe and hides it on completion or error, then routes the result to
 * a success message or a network-error message. The subscription is kept in mSubscriptions so the
 * base class's unSubscribe can dispose of it.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.passenger.module.vo.FeedbackImgVo;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedbackSubmitPresenter extends BasePresenter implements FeedbackContract.Presenter{

    private FeedbackContract.View2 view;

    private TagRepository repository;

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void submitFeedback(String content, ArrayList<FeedbackImgVo> imgUrlList) {
        // The String emitted on success is ignored; only the fact of success reaches the view.
        mSubscriptions.add(repository.submitFeedback(content,imgUrlList)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .subscribe(this::onSubmitSuccess,this::onSubmitError));
    }

    private void showLoading(){
        view.showLoadingView(false);
    }

    private void hideLoading(){
        view.hideLoadingView();
    }

    private void onSubmitSuccess(String string){
        view.showSubmitSuccess();
    }

    private void onSubmitError(Throwable e){
        showNetworkError(e, R.string.network_error,view);
    }

    @Inject
    public FeedbackSubmitPresenter(FeedbackContract.View2 view, TagRepository repository) {
        this.view = view;
        this.repository = repository;
    }
}
