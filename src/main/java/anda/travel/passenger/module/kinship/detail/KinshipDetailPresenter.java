/*
 * Holds the relationship shown on the detail screen, loads its orders and reacts to KinshipEvent
 * posts on EventBus. setKinship stores and renders the relationship and registers for events.
 * subscribe, called from onResume, runs loadOrders, which picks the payer or beneficiary order
 * query by isPayer and sends the mapped list to the view. Events of type 2 rename the other party
 * and type 3 closes the screen, but only when event.obj1 equals this relationship's uuid.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.KinshipEvent;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class KinshipDetailPresenter extends BasePresenter implements KinshipDetailContract.Presenter {

    KinshipDetailContract.View2 view;
    UserRepository userRepository;
    KinshipVO kinship;

    @Inject
    public KinshipDetailPresenter(KinshipDetailContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void setKinship(KinshipVO kinship) {
        this.kinship = kinship;
        view.showKinship(kinship);
        // Registration is paired with unregister, which the activity calls from onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public KinshipVO getKinship() {
        return kinship;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadOrders();
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because both cases touch the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KinshipEvent event) {
        // With no uuid, no event can match this relationship, so all events are ignored.
        if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
            return;
        }
        // 2: name updated, 3: close this page
        switch (event.type) {
            case 2:
                if (kinship.uuid.equals(event.obj1)) {
                    updateBeneficiaryName((String) event.obj2);
                }
                break;
            case 3:
                if (kinship.uuid.equals(event.obj1)) {
                    view.close();
                }
                break;
        }
    }

    @Override
    public void loadOrders() {
        if (kinship == null || TextUtils.isEmpty(kinship.uuid)) {
            return;
        }
        Observable<List<OrderEntity>> observable;
        // Same side rule as showKinship: if isPayer is 1 the user is the payer and the payer's
        // order list is asked for.
        if (kinship.isPayer == 1) {
            observable = userRepository.getPayerKinshipOrders(kinship.uuid);
        } else {
            observable = userRepository.getBeneficiaryKinshipOrders(kinship.uuid);
        }

        // flatMapIterable spreads the fetched list, map turns each OrderEntity into a
        // KinshipOrderVO, and toList gathers them again. An empty list from the server still gives
        // one empty list, so the view hides the recycler. The subscription goes into
        // BasePresenter's mSubscriptions.
        mSubscriptions.add(observable.compose(RxSchedulers.applySchedulers())
                .flatMapIterable(list -> list)
                .map(KinshipOrderVO::createFrom)
                .toList()
                .doOnSubscribe(() -> showLoading())
                .doAfterTerminate(() -> hideLoading())
                .subscribe(list -> {
                    showOrders(list);
                }, e -> showError(e)));
    }

    private void showLoading() {
        // The loading view is shown only while BasePresenter's mFirstSubscribe flag is true.
        if (mFirstSubscribe) {
            view.showLoadingView(false);
        }
    }

    /**
     * doAfterTerminate calls this after both success and error, so the loading view never stays
     * up.
     */
    private void hideLoading() {
        view.hideLoadingView();
    }

    private void showOrders(List<KinshipOrderVO> orders) {
        view.showOrders(orders);
    }

    private void showError(Throwable e) {
        // Hands the error, R.string.network_error and the view to BasePresenter.showNetworkError.
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void updateBeneficiaryName(String beneficiaryName) {
        // Writes whichever party the screen shows: benificiaryName when isPayer is 1, otherwise
        // payerName. It then renders again. It expects setKinship to have run, because kinship is
        // used without a null check.
        if (kinship.isPayer == 1) {
            kinship.benificiaryName = beneficiaryName;
        } else {
            kinship.payerName = beneficiaryName;
        }
        view.showKinship(kinship);
    }
}
