/*
 * Hosts the coupon-selection fragment. start packs the car type, order uuid and current coupon
 * uuid into the intent, and onCreate passes them to SelectCouponFragment.newInstance and adds the
 * fragment to the container.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SelectCouponActivity extends BaseActivity {

    private static final String EXTRA_CAR_TYPE = "CAR_TYPE";
    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    private static final String EXTRA_COUPON_UUID = "COUPON_UUID";

    SelectCouponFragment fragment;

    public static void start(Context context, String carType, String orderUuid, String couponUuid) {
        Intent starter = new Intent(context, SelectCouponActivity.class);
        starter.putExtra(EXTRA_CAR_TYPE, carType);
        starter.putExtra(EXTRA_ORDER_UUID, orderUuid);
        starter.putExtra(EXTRA_COUPON_UUID, couponUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        // On recreation, the fragment manager re-attaches the saved fragment during
        // super.onCreate, and onAttachFragment stores it here, so this check stops a second copy
        // being added.
        if (fragment == null){
            fragment = SelectCouponFragment.newInstance(getIntent().getStringExtra(EXTRA_CAR_TYPE),
                    getIntent().getStringExtra(EXTRA_ORDER_UUID),getIntent().getStringExtra(EXTRA_COUPON_UUID));
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    /**
     * Keeps the field pointing at whichever SelectCouponFragment the manager attaches, including
     * one restored from saved state.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCouponFragment){
            this.fragment = (SelectCouponFragment) fragment;
        }
    }
}
