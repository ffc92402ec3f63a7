/*
 * Hosts a single CouponFragment in fragment_container. Other screens open it through start() with
 * any Context.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class CouponActivity extends BaseActivity {
    CouponFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // A fragment restored by the fragment manager attaches during super.onCreate, and
        // onAttachFragment stores it in this field first, so this check stops a second copy from
        // being added.
        if (fragment == null) {
            fragment = CouponFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CouponFragment) {
            this.fragment = (CouponFragment) fragment;
        }
    }

    /**
     * Sends no extras, which matches the argument-free CouponFragment.newInstance.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

}
