/*
 * Hosts the route invoice list. start passes the passenger to this activity as an intent extra,
 * and onCreate places a RouteInvoiceFragment built from that extra into the fragment container.
 */
package anda.travel.passenger.module.wallet.invoice.routeinvoice;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 行程列表页
 */
public class RouteInvoiceActivity extends BaseActivity {


    /**
     * Kept in step by onAttachFragment. After recreation, the restored fragment attaches during
     * super.onCreate, so the null check in onCreate skips adding a second copy.
     */
    RouteInvoiceFragment fragment;

    public static void start(Context context, PassengerEntity passenger) {
        Intent starter = new Intent(context, RouteInvoiceActivity.class);
        starter.putExtra("KEY_PASSENGER_ENTITY", passenger);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        if (fragment == null){
            fragment = RouteInvoiceFragment.newInstance((PassengerEntity) getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RouteInvoiceFragment){
            this.fragment = (RouteInvoiceFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a started activity returns with request and result code both
        // 100.
        if (requestCode == 100 && resultCode == 100){
            finish();
        }
    }
}
