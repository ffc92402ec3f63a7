/*
 * Drives the waiting panel: it binds its views with ButterKnife, formats the waiting time,
 * relocates on request and shows two dialogs. The no-driver dialog runs an Rx countdown that
 * updates its cancel label each second. When the countdown runs out, it cancels the wait through
 * the presenter. cancelDialog and countdownSeconds are shared between showNoDriverDialog, the
 * dialog callbacks and the tick handler, and the fragment calls cancelCountdown on pause.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.IconBuilder;
import anda.travel.utils.RxSchedulers;
import anda.travel.view.dialog.BaseDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class TaxiWaitingHolder {

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiFragment fragment;
    /**
     * Non-null only while the no-driver dialog is open; the tick handler treats null as a signal
     * to stop counting.
     */
    private BaseDialog cancelDialog;
    private int countdownSeconds;
    private Subscription countdownSubscription;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;

    public TaxiWaitingHolder(View fragmentView, TaxiHomePresenter presenter, TaxiFragment fragment) {
        this.rootView = fragmentView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must happen before initLocateButton, which draws into mIvConfirmLocate.
        ButterKnife.bind(this, fragmentView);

        initLocateButton();
    }

    private void initLocateButton() {
        // pressed state first, then normal state
        IconBuilder.of(true, TaxiIcon.Icon.txi_map_relocation).size(35).padding(5).color(R.color.icon_main_press)
                .background(R.color.white)
                .icon(TaxiIcon.Icon.txi_map_relocation).size(35).padding(5).color(R.color.icon_main).background(R.color.white)
                .into(mIvConfirmLocate);
    }

    public void setWaitingTime(int waitingTime) {
        // Splits seconds into zero-padded minutes and seconds, so 125 becomes "02:05". Minutes are
        // not capped, so 6000 gives "100:00".
        String time = String.format(Locale.CHINA, "%02d:%02d", waitingTime / 60, waitingTime % 60);
        mTvWaitingTime.setText(time);
    }

    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_order:
                // 取消等待
                showNoResponseDialog();
                break;
            case R.id.iv_confirm_locate:
                // 重新定位
                presenter.relocate();
                break;
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The positive click cancels the wait through the presenter and then dismisses; the negative
     * click only dismisses.
     */
    public void showNoResponseDialog() {
        // 无司机接单
        new TwoButtonDialog(fragment.getContext(), getStringById(R.string.no_response_title),
                getStringById(R.string.no_response_content), "再等一会儿", "不等了")
                .setOnPositiveClick(this::onNoResponseDismissed)
                .setOnNegativeClick(BaseDialog::dismiss)
                .show();
    }

    private void onNoResponseDismissed(BaseDialog dialog) {
        presenter.cancelWaiting();
        dialog.dismiss();
    }

    public void cancelCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    public void showNoDriverDialog() {
        // Resets to four seconds each time, so a repeated call restarts the count.
        countdownSeconds = 4;

        // Closes any earlier no-driver dialog before replacing it, so only one dialog stays
        // referenced.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        // 无司机接单
        cancelDialog = new TwoButtonDialog(fragment.getContext(),
                getStringById(R.string.no_driver_response_title),
                getStringById(R.string.no_driver_response_content), "取消叫车(4)", "重新叫车")
                .setOnPositiveClick(this::onRetryCallDriver)
                .setOnNegativeClick(this::onCancelCallDriver);
        cancelDialog.show();

        // 开始倒计时结束掉dialog
        cancelCountdown();
        // Ticks once per second on the schedulers set by RxSchedulers.applySchedulers. The
        // cancelCountdown call just before it keeps at most one timer alive in this holder.
        countdownSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::onCountdownTick);
    }

    private void onRetryCallDriver(BaseDialog dialog) {
        presenter.restartWaiting();
        dialog.dismiss();
        // Clearing the field makes later ticks return early, so the countdown cannot call
        // cancelWaiting after a retry.
        cancelDialog = null;
    }

    private void onCancelCallDriver(BaseDialog dialog) {
        presenter.cancelWaiting();
        dialog.dismiss();
        cancelDialog = null;
    }

    private void onCountdownTick(Long seconds) {
        // Also covers ticks that arrive after a button callback closed the dialog, since the
        // interval keeps running until cancelCountdown.
        if (cancelDialog == null) {
            return;
        }
        // Starting from 4, the label reads 3, 2, 1 and 0 on the first four ticks. The fifth tick
        // drops below zero, cancels the wait and closes the dialog.
        countdownSeconds--;
        if (countdownSeconds < 0) {
            presenter.cancelWaiting();
            cancelDialog.dismiss();
            cancelDialog = null;
            return;
        }
        cancelDialog.setCancelText(String.format(Locale.CHINA, "取消叫车(%d)", countdownSeconds));
    }

    private String getStringById(int id) {
        return fragment.getContext().getString(id);
    }
}
