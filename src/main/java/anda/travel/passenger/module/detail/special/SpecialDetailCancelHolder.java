/*
 * Renders the end of a cancelled or closed order. setOrder picks a reason text from the OrderVO,
 * falling back through several fields to a fixed string, and shows the cancel fee only when one is
 * charged. setVisible shows or hides the whole section.
 */
package anda.travel.passenger.module.detail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.utils.MoneyUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Cancelled (or closed) section: why the order ended and the cancel fee, if any.
 */
public class SpecialDetailCancelHolder {
    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    public SpecialDetailCancelHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        ButterKnife.bind(this, rootView);
    }

    public void setVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOrder(OrderVO order) {
        // Sub-status 90301 is an order closed by the platform; the others were cancelled.
        String reason = order.getSubStatus() == 90301 ? order.getCloseReason() : order.getCancelDescription();
        // The fallback order is the status-specific field, then getCancelReason, then
        // R.string.closed or R.string.canceled. For example, sub-status 90301 with an empty close
        // reason and a cancel reason X shows X; with both empty, it shows the closed string.
        if (TextUtils.isEmpty(reason)) reason = order.getCancelReason();
        mTvContent.setText(TextUtils.isEmpty(reason)
                ? fragment.getString(order.getSubStatus() == 90301 ? R.string.closed : R.string.canceled) : reason);
        // A fee of zero or less hides the money line. Setting GONE explicitly matters when a later
        // setOrder call follows an order that had a fee.
        if (order.getCancelFare() > 0) {
            mTvMoney.setVisibility(View.VISIBLE);
            mTvMoney.setText(fragment.getString(R.string.detail_cancel_fare, MoneyUtils.format(order.getCancelFare())));
        } else {
            mTvMoney.setVisibility(View.GONE);
        }
    }
}
