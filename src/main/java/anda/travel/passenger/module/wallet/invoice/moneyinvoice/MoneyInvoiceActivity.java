/*
 * Hosts the amount-based invoice screen by placing a MoneyInvoiceFragment in the fragment
 * container. The start method opens it for a result with request code 100 and passes the passenger
 * entity along as an extra, which onCreate hands to the fragment. It closes itself when a screen
 * it launched with request code 100 returns result code 100.
 */
package anda.travel.passenger.module.wallet.invoice.moneyinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 金额 开票界面
 */
public class MoneyInvoiceActivity extends BaseActivity{
    /**
     * Set either by onCreate or by onAttachFragment; once it is non-null, onCreate does not add
     * the fragment again.
     */
    MoneyInvoiceFragment fragment;

    /**
     * The request code 100 used here is the same value that onActivityResult checks.
     */
    public static void start(Activity activity, PassengerEntity passengerEntity){
        Intent intent = new Intent(activity, MoneyInvoiceActivity.class);
        intent.putExtra("KEY_PASSENGER_ENTITY", passengerEntity);
        activity.startActivityForResult(intent, 100);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_coupon layout is reused here; it must contain fragment_container, which the
        // transaction below adds to.
        setContentView(R.layout.activity_coupon);
        // When the activity is recreated, the restored fragment reaches onAttachFragment during
        // super.onCreate, so the field is already set and no second copy is added.
        if (fragment == null){
            fragment = MoneyInvoiceFragment.newInstance((PassengerEntity) getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container,fragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MoneyInvoiceFragment) {
            this.fragment = (MoneyInvoiceFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100; any other result leaves this screen open.
        if (requestCode == 100 &&
                resultCode == 100){
            finish();
        }
    }
}
