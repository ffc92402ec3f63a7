/*
 * Looks up a typed bank card number through UserRepository and hands the result back to the view.
 * queryCard rejects an empty number with a toast. Otherwise it subscribes to the lookup, shows a
 * loading view while it runs, and then either navigates to binding or shows a network error. The
 * subscription joins mSubscriptions, inherited from BasePresenter.
 */
package anda.travel.passenger.module.bankcard.input;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import javax.inject.Inject;

import rx.Observable;

public class CardInputPresenter extends BasePresenter implements CardInputContract.Presenter {

    CardInputContract.View2 view;
    UserRepository repository;

    @Inject
    public CardInputPresenter(CardInputContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void queryCard(final String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            view.toast(R.string.card_hint_number);
            return;
        }
        // Without the switchIfEmpty step, a lookup that completes with no item would end with no
        // navigation and no message. With it, that case reaches onQueryError like any failure.
        mSubscriptions.add(
                repository.queryBankCard(cardNo)
                        .compose(RxSchedulers.applySchedulers())
                        .map(BankCardVO::createFrom)
                        // an empty result is treated as an error
                        .switchIfEmpty(Observable.error(new Throwable("data is null")))
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(card -> onCardFound(cardNo, card), this::onQueryError)
        );
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    /**
     * Runs after either onCompleted or onError, so the loading view is dismissed on both paths.
     */
    private void hideLoading() {
        view.hideLoadingView();
    }

    /**
     * cardNo is the number captured in queryCard. It is passed on together with the mapped card.
     */
    private void onCardFound(String cardNo, BankCardVO card) {
        view.navigateToBind(card, cardNo);
    }

    /**
     * Every failure, including the empty-result error, goes to the base class's showNetworkError
     * with the network_error string.
     */
    private void onQueryError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

}
