/*
 * Sends the verification through UserRepository and reports back to the view. The request is kept
 * in the base presenter's subscription set so it can be released later.
 */
package anda.travel.passenger.module.person.verify;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.utils.RxSchedulers;

import java.io.File;

import javax.inject.Inject;

/**
 * Uploads the real-name verification (name, ID card number, photos of both sides).
 */
public class VerifyPresenter extends BasePresenter implements VerifyContract.Presenter {

    private final VerifyContract.View view;
    private final UserRepository userRepository;

    @Inject
    public VerifyPresenter(VerifyContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public void submit(String realName, String idcard, File front, File back) {
        // The loading view is shown on subscribe and hidden after either success or error. On
        // error, showNetworkError gets network_error as its message resource.
        mSubscriptions.add(userRepository.uploadRealNameCert(realName, idcard, front, back)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(s -> onSubmitted(), e -> showNetworkError(e, R.string.network_error, view)));
    }

    private void onSubmitted() {
        // Marks user data for refresh before the view closes the screen.
        userRepository.setRefresh(true);
        view.onVerifySubmitted();
    }
}
