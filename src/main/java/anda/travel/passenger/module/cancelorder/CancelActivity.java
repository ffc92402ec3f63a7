/*
 * Confirmation screen for cancelling an order. start() puts the order uuid and sub-status into the
 * intent. The confirm button passes those two values on to CancelOrderReasonActivity and closes
 * this screen, while the back button only closes it.
 */
package anda.travel.passenger.module.cancelorder;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.module.cancelorderreason.CancelOrderReasonActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 取消订单: asks the user to confirm, then goes on to the reason screen, which cancels the order.
 */
public class CancelActivity extends BaseActivity {

    public static void start(Context context, CarType carType, String orderUuid, Integer subStatus) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra("CAR_TYPE", carType);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        // A null sub-status is stored as -1, the same default used when it is read back. The
        // reason screen therefore always receives an int.
        intent.putExtra("KEY_SUBSTATUS", subStatus == null ? -1 : subStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel_back, R.id.tv_cancel_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_confirm:
                // Both values are read back from this activity's own launch intent, using the keys
                // written in start().
                CancelOrderReasonActivity.start(this, getIntent().getStringExtra("KEY_ORDER_UUID"),
                        getIntent().getIntExtra("KEY_SUBSTATUS", -1));
                // Finishing right after starting the reason screen removes this one from the back
                // stack. Pressing back on the reason screen therefore does not return here.
                finish();
                break;
            case R.id.tv_cancel_back:
                finish();
                break;
        }
    }
}
