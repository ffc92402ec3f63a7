/*
 * Hosts a single DriverGuideFragment that shows guide drivers. Callers open it either with the ids
 * and hours used to request drivers, or with one driver already chosen and passed as PARAMS.
 * onCreate reads the extras and builds the fragment to match. onAttachFragment keeps the field
 * pointing at whichever fragment instance is attached.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.GuideDriverEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 司兼详情选择
 */
public class DriverGuideActivity extends BaseActivity {
    DriverGuideFragment fragment;
    private GuideDriverEntity guideDriver;

    /**
     * Carries the ids and hours as extras under these keys; onCreate passes them to the fragment.
     */
    public static void start(Context mContext, String collectUuid, String providerUuid, long prepareHours, int retainHours) {
        Intent intent = new Intent(mContext, DriverGuideActivity.class);
        intent.putExtra("BUS_CHARTERED_CAR_TYPE_UUID", collectUuid);
        intent.putExtra("BUS_CHARTERED_BUS_UUID", providerUuid);
        intent.putExtra("BUS_CHARTERED_BOOK_TIME", prepareHours);
        intent.putExtra("BUS_CHARTERED_TYPE_TIME", retainHours);
        mContext.startActivity(intent);
    }

    /**
     * Passes a single driver as a serializable extra, so the fragment shows just that driver and
     * makes no request.
     */
    public static void start(Context mContext, GuideDriverEntity driverEntity) {
        Intent intent = new Intent(mContext, DriverGuideActivity.class);
        intent.putExtra("PARAMS", driverEntity);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);
        // On a restored activity, the fragment manager re-attaches the old fragment during
        // super.onCreate and onAttachFragment fills the field. This check then stops a second copy
        // from being added.
        if (fragment == null) {
            // Missing extras fall back to null ids and zero hours.
            String carType = getIntent().getStringExtra("BUS_CHARTERED_CAR_TYPE_UUID");
            String busUuid = getIntent().getStringExtra("BUS_CHARTERED_BUS_UUID");
            long prepareHours = getIntent().getLongExtra("BUS_CHARTERED_BOOK_TIME", 0);
            int retainHours = getIntent().getIntExtra("BUS_CHARTERED_TYPE_TIME", 0);
            // Null when started with the id-based overload, whose ids and hours go on instead.
            guideDriver = (GuideDriverEntity) getIntent().getSerializableExtra("PARAMS");
            fragment = guideDriver == null ? DriverGuideFragment.newInstance(carType, busUuid, prepareHours, retainHours)
                    : DriverGuideFragment.newInstance(guideDriver);
            // The fragment goes into fragment_container of the activity_cancel layout.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverGuideFragment) {
            this.fragment = (DriverGuideFragment) fragment;
        }
    }
}
