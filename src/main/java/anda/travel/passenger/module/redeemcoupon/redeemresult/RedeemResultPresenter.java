/*
 * Presenter for the result screen. It receives the view and the user repository through its
 * injected constructor, and its base-class preferences field is filled separately by
 * RedeemResultPresenter_MembersInjector.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;

import javax.inject.Inject;

public class RedeemResultPresenter extends BasePresenter implements RedeemResultContract.Presenter {

    private final UserRepository userRepository;
    private RedeemResultContract.View view;

    @Inject
    public RedeemResultPresenter(RedeemResultContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Keeps the base-class teardown, which the fragment triggers from onPause.
        super.unSubscribe();

    }
}
