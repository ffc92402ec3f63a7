/*
 * Loads the user's bank cards from UserRepository and hands them to the view as BankCardVO
 * objects. subscribe, which the activity calls from onResume, triggers loadCards. The request
 * shows a loading view while it runs and ends either in showCards or in a network error message.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class CardListPresenter extends BasePresenter implements CardListContract.Presenter {

    CardListContract.View2 view;
    UserRepository repository;

    @Inject
    public CardListPresenter(CardListContract.View2 view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * super.subscribe runs first, so the base class has done its part before loading starts.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        loadCards();
    }

    /**
     * Each list is split into items, converted one by one and collected again. For example, a
     * response of two cards yields one showCards call with two BankCardVOs. An empty response
     * still reaches showCards with an empty list, because toList emits when the stream completes.
     */
    @Override
    public void loadCards() {
        mSubscriptions.add(
                repository.getBankCards()
                        .compose(RxSchedulers.applySchedulers())
                        .flatMapIterable(CardListPresenter::toIterable)
                        .map(BankCardVO::createFrom)
                        .toList()
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(this::hideLoading)
                        .subscribe(this::onCardsLoaded, this::onQueryError)
        );
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    /**
     * Runs after onCompleted or onError, so the loading view is dismissed on both paths.
     */
    private void hideLoading() {
        view.hideLoadingView();
    }

    private void onCardsLoaded(List<BankCardVO> data) {
        view.showCards(data);
    }

    /**
     * Sends any failure to the base class's showNetworkError with the network_error string.
     * showCards is not called in that case.
     */
    private void onQueryError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    // flattens the list so each entry is mapped on its own
    private static <T> Iterable<T> toIterable(List<T> list) {
        return list;
    }
}
