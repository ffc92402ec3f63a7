/*
 * Hosts the coupon redemption screen. start opens it, onCreate inflates the layout and adds a
 * RedeemCouponFragment to fragment_container, and onAttachFragment stores any attached
 * RedeemCouponFragment in the fragment field.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class RedeemCouponActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RedeemCouponActivity.class);
        context.startActivity(intent);
    }

    RedeemCouponFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon);

        // When the activity is recreated, super.onCreate re-attaches the saved fragment and
        // onAttachFragment sets the field, so this check skips adding a second copy; on a fresh
        // start the field is null and a new fragment is added.
        if (fragment == null) {
            fragment = RedeemCouponFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragment types attached to this activity are passed to super but not stored.
        if (fragment instanceof RedeemCouponFragment) {
            this.fragment = (RedeemCouponFragment) fragment;
        }
    }
}
