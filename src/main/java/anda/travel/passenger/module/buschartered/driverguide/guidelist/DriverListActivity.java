/*
 * Hosts the guide-driver list. start puts the car type, business id, booking time and time type
 * into intent extras. onCreate reads them back and passes them to a new DriverListFragment placed
 * in fragment_container. onAttachFragment records any DriverListFragment that gets attached, and
 * an event bus handler closes the screen on event type 7010.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.event.BusCharteredEvent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 向导司机列表
 */
public class DriverListActivity extends BaseActivity {


    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static void start(Context context ,String carTypeUuid,String busUuid,long bookTime,int typeTime) {
        Intent intent = new Intent(context, DriverListActivity.class);
        intent.putExtra("BUS_CHARTERED_CAR_TYPE_UUID", carTypeUuid);
        intent.putExtra("BUS_CHARTERED_BUS_UUID", busUuid);
        intent.putExtra("BUS_CHARTERED_BOOK_TIME", bookTime);
        intent.putExtra("BUS_CHARTERED_TYPE_TIME", typeTime);
        context.startActivity(intent);
    }

    DriverListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);

        // When the activity is recreated, the restored fragment is attached during super.onCreate
        // and stored by onAttachFragment. This check then skips adding a second copy.
        if (fragment == null) {

            // A missing numeric extra defaults to 0, and a missing string extra comes back as
            // null.
            fragment = DriverListFragment.newInstance(getIntent().getStringExtra("BUS_CHARTERED_CAR_TYPE_UUID"), getIntent().getStringExtra("BUS_CHARTERED_BUS_UUID"), getIntent().getLongExtra("BUS_CHARTERED_BOOK_TIME", 0), getIntent().getIntExtra("BUS_CHARTERED_TYPE_TIME", 0));

           getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment).commit();

        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverListFragment) {
            this.fragment = (DriverListFragment) fragment;
        }
    }


    /**
     * Runs on the main thread. Only type 7010 is handled, by closing this screen, and every other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusCharteredEvent(BusCharteredEvent event) {
        switch (event.type) {
            case 7010:
                finish();
                break;
        }
    }

}
