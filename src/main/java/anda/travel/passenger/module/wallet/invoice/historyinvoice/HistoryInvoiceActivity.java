/*
 * Hosts HistoryInvoiceFragment in the fragment_container of the activity_route layout; start opens
 * it from any Context.
 */
package anda.travel.passenger.module.wallet.invoice.historyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class HistoryInvoiceActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryInvoiceActivity.class);
        context.startActivity(starter);
    }

    HistoryInvoiceFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // On recreation, super.onCreate restores the earlier fragment and onAttachFragment records
        // it, so this check skips adding a duplicate.
        if (fragment == null) {
            fragment = HistoryInvoiceFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps only a HistoryInvoiceFragment; other fragments attached to this activity are
        // ignored.
        if (fragment instanceof HistoryInvoiceFragment) {
            this.fragment = (HistoryInvoiceFragment) fragment;
        }
    }

}
