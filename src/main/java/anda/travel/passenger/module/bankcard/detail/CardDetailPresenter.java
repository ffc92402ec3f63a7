/*
 * Keeps the card being shown and pushes it to the view as soon as it is set. It runs the unbind
 * request through the user repository while a loading view is shown.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;

public class CardDetailPresenter extends BasePresenter implements CardDetailContract.Presenter {

    CardDetailContract.View2 view;
    UserRepository repository;
    BankCardVO cardInfo;

    @javax.inject.Inject
    public CardDetailPresenter(CardDetailContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void setCardInfo(BankCardVO info) {
        // Stored before showing, so getCardInfo returns the same card when the activity later
        // renders the remaining rows.
        cardInfo = info;
        view.showCardInfo(cardInfo);
    }

    @Override
    public BankCardVO getCardInfo() {
        return cardInfo;
    }

    @Override
    public void unbindCard() {
        // The subscription goes into mSubscriptions from BasePresenter; loading shows on subscribe
        // and hides after either success or error, because doAfterTerminate runs in both cases.
        mSubscriptions.add(repository.unbindBankCard(cardInfo.getUuid())
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(this::onUnbindSuccess, this::handleUnbindError));
    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onUnbindSuccess(String tip) {
        // the view is handed the unbound card's uuid, not the server reply
        view.onUnbindSuccess(cardInfo.getUuid());
    }

    private void handleUnbindError(Throwable e) {
        // Failures are reported through the shared base helper with the network error string and
        // this view.
        showNetworkError(e, R.string.network_error, view);
    }
}
