/*
 * Hosts the cancel-reason screen: start() packs the order id and sub-status into the launching
 * Intent, onCreate() reads them back and adds a CancelOrderReasonFragment built from them, and
 * onAttachFragment() keeps the fragment field pointing at whichever instance gets attached.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * desc: 更多原因
 */

public class CancelOrderReasonActivity extends BaseActivity {

    CancelOrderReasonFragment fragment;

    /**
     * Both extras use the same keys that the fragment's newInstance() writes into its arguments.
     */
    public static void start(Context context, String orderUuid, int substatus) {
        Intent intent = new Intent(context, CancelOrderReasonActivity.class);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        intent.putExtra("KEY_SUBSTATUS", substatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        String orderId = getIntent().getStringExtra("KEY_ORDER_UUID");
        // Falls back to -1 when no sub-status extra was passed.
        int substatus = getIntent().getIntExtra("KEY_SUBSTATUS", -1);
        // On recreation, a restored fragment reaches onAttachFragment during super.onCreate, so
        // this check stops a second copy from being added.
        if (fragment == null) {
            fragment = CancelOrderReasonFragment.newInstance(orderId, substatus);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof CancelOrderReasonFragment) {
            fragment = (CancelOrderReasonFragment) childFragment;
        }
    }
}
