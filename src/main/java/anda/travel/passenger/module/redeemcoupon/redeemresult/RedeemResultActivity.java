/*
 * Hosts the coupon redeem result screen. start packs the outcome, the failure message and the
 * coupon list into intent extras, and onCreate copies them into a RedeemResultFragment placed in
 * fragment_container. onAttachFragment keeps the field pointing at whichever result fragment is
 * attached.
 */
package anda.travel.passenger.module.redeemcoupon.redeemresult;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.vo.CouponVO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.Serializable;
import java.util.List;

/**
 * 兑换优惠券结果页
 */
public class RedeemResultActivity extends BaseActivity {

    RedeemResultFragment fragment;

    public static void start(Context context, boolean success, String msg, List<CouponVO> list) {
        Intent intent = new Intent(context, RedeemResultActivity.class);
        intent.putExtra("REDEEM_RESULT", success);
        intent.putExtra("REDEEM_FAILED_MSG", msg);
        // The list must be null or a Serializable implementation such as ArrayList; otherwise this
        // cast throws ClassCastException.
        intent.putExtra("COUPON_LIST", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // After recreation, the fragment manager re-attaches the saved fragment during
        // super.onCreate and onAttachFragment fills the field, so this check stops a second copy
        // from being added. A missing REDEEM_RESULT extra reads as false and leads to the failure
        // view.
        if (fragment == null) {
            fragment = RedeemResultFragment.newInstance(getIntent().getBooleanExtra("REDEEM_RESULT", false),
                    getIntent().getStringExtra("REDEEM_FAILED_MSG"),
                    getIntent().getSerializableExtra("COUPON_LIST") == null ? null : (List<CouponVO>) getIntent().getSerializableExtra("COUPON_LIST")
            );
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RedeemResultFragment) {
            this.fragment = (RedeemResultFragment) fragment;
        }
    }
}
