/*
 * Opens the detail screen for one custom order. start() puts the order id into the intent under
 * "orderId", and onCreate reads it back to build CustomOrderDetailFragment in
 * R.id.fragment_container. onAttachFragment keeps the fragment field pointing at the attached
 * instance.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hosts CustomOrderDetailFragment for one custom car order.
 */
public class CustomOrderDetailActivity extends BaseActivity {

    CustomOrderDetailFragment fragment;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, CustomOrderDetailActivity.class);
        // This key must match the one read in onCreate; without the extra, newInstance receives a
        // null id.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_list);
        // If a restored fragment reaches onAttachFragment during super.onCreate, this field is
        // already set, and the check avoids adding a second copy.
        if (fragment == null) {
            fragment = CustomOrderDetailFragment.newInstance(getIntent().getStringExtra("orderId"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof CustomOrderDetailFragment) {
            fragment = (CustomOrderDetailFragment) childFragment;
        }
    }
}
