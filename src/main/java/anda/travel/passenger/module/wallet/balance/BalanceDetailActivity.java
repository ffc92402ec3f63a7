/*
 * Hosts BalanceDetailFragment in one container and offers a static start helper that launches the
 * screen from any Context.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class BalanceDetailActivity extends BaseActivity{
    BalanceDetailFragment fragment;
    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // The field is only null on a fresh start; when the activity is recreated, the restored
        // fragment is reported through onAttachFragment during super.onCreate, so no second copy
        // is added to the container.
        if (fragment == null) {
            fragment = BalanceDetailFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BalanceDetailFragment) {
            this.fragment = (BalanceDetailFragment) fragment;
        }
    }
}
