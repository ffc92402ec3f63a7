/*
 * Loads the kinship lists and the passenger's balance from UserRepository and hands the results to
 * the view. Each request runs through RxSchedulers.applySchedulers and is added to mSubscriptions,
 * so the view's subscribe and unSubscribe calls bracket it. start() only checks the balance, while
 * subscribe() reloads the list; either failure shows a network error message.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KinshipListPresenter extends BasePresenter implements KinshipListContract.Presenter {

    KinshipListContract.View2 view;
    UserRepository userRepository;

    @Inject
    public KinshipListPresenter(KinshipListContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    public void start() {
        checkBalance();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadKinships();
    }

    @Override
    public void loadKinships() {
        // The loading view shows on subscribe and hides on terminate, which covers both success
        // and error.
        mSubscriptions.add(userRepository.getKinshipList().compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doOnTerminate(this::hideLoading)
                .map(KinshipListPresenter::toVoList)
                .subscribe(this::deliverKinships, this::onKinshipError));
    }

    private void showLoading() {
        view.showLoadingView(false);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    // isPayer: 2 for those who pay for me, 1 for those I pay for
    private static List<KinshipVO> toVoList(KinshipListEntity listEntity) {
        List<KinshipVO> vos = new ArrayList<>();
        if (listEntity.listPayForMe != null) {
            for (KinshipEntity entity : listEntity.listPayForMe) {
                KinshipVO vo = KinshipVO.createFrom(entity);
                vo.isPayer = 2;
                vos.add(vo);
            }
        }

        if (listEntity.listPayFor != null) {
            for (KinshipEntity entity : listEntity.listPayFor) {
                KinshipVO vo = KinshipVO.createFrom(entity);
                vo.isPayer = 1;
                vos.add(vo);
            }
        }
        return vos;
    }

    private void deliverKinships(List<KinshipVO> vos) {
        view.showKinshipList(vos);
    }

    private void onKinshipError(Throwable e) {
        // Passing null stops the refresh spinner without touching the rows already on screen.
        view.showKinshipList(null);
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void checkBalance() {
        mSubscriptions.add(userRepository.getPassenger()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleBalance, this::onBalanceError));
    }

    private void handleBalance(PassengerEntity passengerEntity) {
        // Strictly below 50: a balance of 49 shows the notice, while exactly 50 hides it.
        boolean isLow = passengerEntity.getBalance() < 50;
        view.setNoticeVisible(isLow);
    }

    private void onBalanceError(Throwable e) {
        // Only shows a message; the notice keeps whatever visibility it had.
        showNetworkError(e, R.string.network_error, view);
    }

}
