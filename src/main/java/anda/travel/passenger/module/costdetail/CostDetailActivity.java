/*
 * Hosts the cost detail screen and decides, from its launch Intent, which of two modes its single
 * CostDetailFragment runs in. Callers start it through one of the static helpers, which store
 * order, car type, coupon, fare, schedule-fee and driver-fee values under extra keys. onCreate
 * reads these back and builds the fragment with the matching factory. onAttachFragment keeps the
 * fragment field pointing at any attached CostDetailFragment.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.FareEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

public class CostDetailActivity extends BaseActivity {

    private static final String EXTRA_ORDER_UUID = "ORDER_UUID";
    private static final String EXTRA_BUSINESS_UUID = "BUSINESS_UUID";
    private static final String EXTRA_TOTAL_MONEY = "TOTAL_MONEY";
    private static final String EXTRA_FARE_ENTITY = "KEY_FARE_ENTITY";
    private static final String EXTRA_SCHEDULE_FARE = "KEY_SCHEDULEFARE";
    private static final String EXTRA_COUPON_UUID = "KEY_COUPONUUID";
    private static final String EXTRA_DRIVER_FEE = "KEY_DRIVER_FEE";
    CostDetailFragment fragment;


    /**
     * @param context      上下文
     * @param businessUuid 车型uuid
     * @param orderUuid    订单uuid
     */
    public static void startWithCoupon(Context context, String businessUuid, String orderUuid, String couponUuid) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(EXTRA_BUSINESS_UUID, businessUuid);
        intent.putExtra(EXTRA_ORDER_UUID, orderUuid);
        intent.putExtra(EXTRA_COUPON_UUID, couponUuid);
        context.startActivity(intent);
    }

    /**
     * Starts estimate mode with no order uuid, so the fragment shows the given fare plus
     * scheduleFare itself. No driver-fee extra is set, so the fragment reads it as null and leaves
     * it out.
     */
    public static void startWithFare(Context context, FareEntity fareEntity, String businessUuid,
                                     int scheduleFare) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(EXTRA_FARE_ENTITY, fareEntity);
        intent.putExtra(EXTRA_BUSINESS_UUID, businessUuid);
        intent.putExtra(EXTRA_SCHEDULE_FARE, scheduleFare);
        context.startActivity(intent);
    }

    /**
     * Same as startWithFare, but also carries driverFee as a string; when it is non-empty, the
     * fragment adds it to the total and lists it as its own item.
     */
    public static void startWithFareAndDriverFee(Context context, FareEntity fareEntity, String businessUuid,
                                                 int scheduleFare, String driverFee) {
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(EXTRA_FARE_ENTITY, fareEntity);
        intent.putExtra(EXTRA_BUSINESS_UUID, businessUuid);
        intent.putExtra(EXTRA_SCHEDULE_FARE, scheduleFare);
        intent.putExtra(EXTRA_DRIVER_FEE, driverFee);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);
        // On recreation, the fragment manager restores the old fragment during super.onCreate and
        // onAttachFragment stores it here. This check therefore stops a second fragment from being
        // added.
        if (fragment == null) {
            String orderUuid = getIntent().getStringExtra(EXTRA_ORDER_UUID);
            String businessUuid = getIntent().getStringExtra(EXTRA_BUSINESS_UUID);
            String couponUuid = getIntent().getStringExtra(EXTRA_COUPON_UUID);
            String driverFee = getIntent().getStringExtra(EXTRA_DRIVER_FEE);
            // Example: startWithCoupon with orderUuid "A1" takes this branch. startWithFare leaves
            // ORDER_UUID unset, so getStringExtra returns null and the else branch runs.
            if (!TextUtils.isEmpty(orderUuid)) {
                this.fragment = CostDetailFragment
                        .newInstance(businessUuid, orderUuid, couponUuid);
            } else {
                // A missing schedule-fee extra defaults to 0, and driverFee may be null.
                this.fragment = CostDetailFragment.newInstance(businessUuid, (FareEntity) getIntent().getSerializableExtra(EXTRA_FARE_ENTITY),
                        getIntent().getIntExtra(EXTRA_SCHEDULE_FARE, 0), driverFee);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CostDetailFragment) {
            this.fragment = (CostDetailFragment) fragment;
        }
    }
}
