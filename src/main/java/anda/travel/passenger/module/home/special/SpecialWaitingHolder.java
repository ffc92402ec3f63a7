/*
 * Controls the waiting-for-driver panel. The presenter pushes the countdown and the reset,
 * cancelled and done states, and the holder answers with presenter calls to cancel, retry, give up
 * or relocate. Only the no-driver dialog is kept in a field, so each state change closes it first;
 * the cancel confirmation dialog is not tracked.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.view.dialog.BaseDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

/**
 * 等待应答：倒计时、取消叫车，以及无人应答时的重新叫车
 */
public class SpecialWaitingHolder {

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment fragment;
    private BaseDialog noDriverDialog;

    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;

    public SpecialWaitingHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param seconds seconds left to wait, shown as mm:ss (125 gives "02:05")
     */
    void showCountdown(int seconds) {
        // Minutes are not capped, so 3600 gives "60:00"; Locale.CHINA fixes the digits used.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    void reset() {
        // Goes back to the waiting text with cancel enabled, closing any no-driver dialog left
        // open.
        closeNoDriverDialog();
        mTvWaitingTime.setText(R.string.order_wait_reply);
        mTvCancelOrder.setEnabled(true);
    }

    void showCancelled() {
        closeNoDriverDialog();
        mTvWaitingTime.setText(R.string.canceled);
        // Cancel is disabled so a cancelled order cannot be cancelled again from this panel.
        mTvCancelOrder.setEnabled(false);
    }

    /**
     * The countdown ran out without a driver: retry or give up.
     */
    void showDone() {
        // Closing any earlier dialog first keeps a single no-driver dialog on screen.
        closeNoDriverDialog();
        // The positive click resubmits the order; the negative click stops waiting.
        noDriverDialog = new TwoButtonDialog(fragment.getContext(),
                fragment.getString(R.string.no_driver_response_title),
                fragment.getString(R.string.no_driver_response_content), "取消叫车", "重新叫车")
                .setOnPositiveClick(this::onRetry)
                .setOnNegativeClick(this::onGiveUp);
        noDriverDialog.show();
    }

    private void onRetry(BaseDialog dialog) {
        dialog.dismiss();
        // Cleared after dismissing so a later closeNoDriverDialog does not dismiss it again.
        noDriverDialog = null;
        presenter.resubmitOrder();
    }

    private void onGiveUp(BaseDialog dialog) {
        dialog.dismiss();
        noDriverDialog = null;
        presenter.stopWaiting();
    }

    private void closeNoDriverDialog() {
        if (noDriverDialog != null) {
            noDriverDialog.dismiss();
            noDriverDialog = null;
        }
    }

    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_locate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // The positive click confirms the cancel; the negative click only closes the
                // dialog.
                new TwoButtonDialog(fragment.getContext(), fragment.getString(R.string.no_response_title),
                        fragment.getString(R.string.no_response_content), "再等一会儿", "不等了")
                        .setOnPositiveClick(this::onCancelConfirmed)
                        .setOnNegativeClick(BaseDialog::dismiss)
                        .show();
                break;
            case R.id.iv_confirm_locate:
                presenter.refreshCurrentLocation();
                break;
        }
    }

    private void onCancelConfirmed(BaseDialog dialog) {
        // The dialog is closed before the presenter is asked to cancel.
        dialog.dismiss();
        presenter.cancelOrder();
    }
}
