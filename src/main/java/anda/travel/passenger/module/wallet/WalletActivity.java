/*
 * Shows the passenger's wallet balance and opens the screens related to it. Each time the screen
 * starts, it asks the user repository to refresh the passenger. It then formats the returned
 * balance with MoneyUtils into the bound text view, or shows a network error toast if the request
 * fails. Each of the six entry views launches one destination activity. Requests are held in one
 * CompositeSubscription, which is released in onDestroy.
 */
package anda.travel.passenger.module.wallet;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.bankcard.list.CardListActivity;
import anda.travel.passenger.module.coupon.CouponActivity;
import anda.travel.passenger.module.kinship.list.KinshipListActivity;
import anda.travel.passenger.module.wallet.balance.BalanceDetailActivity;
import anda.travel.passenger.module.wallet.invoice.InvoiceActivity;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.subscriptions.CompositeSubscription;

/**
 * 我的钱包: the balance, and the entries to the balance details, recharge, coupons, invoices,
 * bank cards and family accounts.
 */
public class WalletActivity extends BaseActivity {

    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;

    /**
     * Holds the refresh started by each onStart. Refreshes from earlier starts stay in it until
     * onDestroy. Once it is unsubscribed, RxJava unsubscribes anything added to it later straight
     * away.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binds tvWalletBalance and the click handler. It must follow setContentView so the views
        // exist when binding runs.
        ButterKnife.bind(this);
    }

    /**
     * Reloaded on every start, so the balance is current after a recharge.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A successful result goes to showBalance. On error, a toast appears and the balance text
        // keeps whatever it last showed.
        subscriptions.add(Application.getAppComponent().userRepository().refreshPassenger()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showBalance, e -> toast(R.string.network_error)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void showBalance(PassengerEntity passenger) {
        // The balance is passed to MoneyUtils.format as the entity returns it, and the formatted
        // text replaces the whole label.
        tvWalletBalance.setText(MoneyUtils.format(passenger.getBalance()));
    }

    @OnClick({R.id.tv_wallet_balance_detail, R.id.tv_wallet_recharge, R.id.tv_wallet_coupon,
            R.id.tv_wallet_invoice, R.id.tv_wallet_card, R.id.tv_wallet_kinship})
    public void onClick(View view) {
        // Each id listed in @OnClick maps to exactly one screen. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_wallet_balance_detail:
                BalanceDetailActivity.start(this);
                break;
            case R.id.tv_wallet_recharge:
                RechargeActivity.start(this);
                break;
            case R.id.tv_wallet_coupon:
                CouponActivity.start(this);
                break;
            case R.id.tv_wallet_invoice:
                InvoiceActivity.start(this);
                break;
            case R.id.tv_wallet_card:
                CardListActivity.start(this);
                break;
            case R.id.tv_wallet_kinship:
                KinshipListActivity.start(this);
                break;
        }
    }
}
