/*
 * Hosts InvoiceFragment in the fragment_container of the activity_coupon layout; start opens it
 * from any Context.
 */
package anda.travel.passenger.module.wallet.invoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 发票开具
 */
public class InvoiceActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, InvoiceActivity.class);
        context.startActivity(starter);
    }

    InvoiceFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // On recreation, super.onCreate restores the earlier fragment and onAttachFragment stores
        // it in the field, so this check keeps a second copy from being added to the container.
        if (fragment == null) {
            fragment = InvoiceFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only an InvoiceFragment is kept; any other attached fragment is ignored.
        if (fragment instanceof InvoiceFragment) {
            this.fragment = (InvoiceFragment) fragment;
        }
    }

}
