/*
 * Opens with a BusinessEntity in its intent and shows one AirportFragment built from it in
 * fragment_container, inside the activity_coupon layout.
 */
package anda.travel.passenger.module.airport;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BusinessEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 接送机: hosts AirportFragment for the chosen business.
 */
public class AirportActivity extends BaseActivity {

    AirportFragment fragment;

    public static void start(Context context, BusinessEntity business) {
        Intent intent = new Intent(context, AirportActivity.class);
        // onCreate reads the entity back under this same key with getSerializableExtra.
        intent.putExtra("CURRENT_BUSINESS_ENTITY", business);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // When the system recreates the activity, super.onCreate reattaches the old fragment and
        // onAttachFragment sets this field, so the check stops a second AirportFragment being
        // added.
        if (fragment == null) {
            fragment = AirportFragment.newInstance(
                    (BusinessEntity) getIntent().getSerializableExtra("CURRENT_BUSINESS_ENTITY"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof AirportFragment) {
            fragment = (AirportFragment) childFragment;
        }
    }
}
