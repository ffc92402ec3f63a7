/*
 * Redeems a coupon code through UserRepository and reports the outcome to the view. redeem turns
 * the repository's list into CouponVO objects one element at a time and gathers them back into one
 * list for showCoupons. Errors go to onError, which picks between the server's message and a
 * generic network error. The subscription is added to mSubscriptions from BasePresenter, whose
 * unSubscribe this class calls.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class RedeemCouponPresenter
        extends BasePresenter
        implements RedeemCouponContract.Presenter {

    private RedeemCouponContract.View2 view;
    private final UserRepository userRepository;

    @Inject
    public RedeemCouponPresenter(RedeemCouponContract.View2 view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void redeem(String code) {
        // With two coupon entities, flatMapIterable emits them one by one and map converts each
        // with createFrom. toList then delivers a single list of two CouponVOs. An empty list from
        // the repository reaches showCoupons as an empty list.
        mSubscriptions.add(userRepository.redeemCoupon(code)
                .flatMapIterable(RedeemCouponPresenter::toIterable)
                .map(CouponVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCouponsLoaded, this::onError));
    }

    private void onCouponsLoaded(List<CouponVO> couponVOS) {
        view.showCoupons(couponVOS);
    }

    private void onError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            RequestError error = (RequestError) throwable;
            // Only a RequestError with return code 90000 shows the server's own message; every
            // other failure, including other return codes, gets the network_error string.
            if (error.getReturnCode() == 90000) {
                view.showError(error.getMsg());
                return;
            }
        }
        showNetworkError(throwable, R.string.network_error, view);
    }

    /**
     * Adapts the raw List from the repository to the Iterable that flatMapIterable needs; the
     * element type is not checked here.
     */
    private static Iterable<CouponEntity> toIterable(List list) {
        return list;
    }
}
