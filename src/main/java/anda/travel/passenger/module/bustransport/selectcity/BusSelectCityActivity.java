/*
 * Opens a screen that hosts a BusSelectCityFragment. The address type and the list of open cities
 * are passed through Intent extras, under the same keys the fragment reads from its arguments. The
 * activity keeps a reference to the fragment, set either when it creates one or when a restored
 * one is reattached.
 */
package anda.travel.passenger.module.bustransport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.manager.AddressType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

public class BusSelectCityActivity extends BaseActivity {

    BusSelectCityFragment fragment;

    /**
     * openCities is cast to Serializable to fit in the extra, so the list must be a Serializable
     * implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Activity activity, AddressType type, List<BusCityEntity> openCities) {
        Intent intent = new Intent(activity, BusSelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("KEY_OPEN_CITIES", (Serializable) openCities);
        activity.startActivity(intent);
    }

    public static void startFromContext(Context context) {
        Intent intent = new Intent(context, BusSelectCityActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // When the activity is recreated, super.onCreate restores the old fragment and
        // onAttachFragment stores it first, so this check stops a second copy from being added.
        if (fragment == null) {
            AddressType type = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            List<BusCityEntity> openCities = (List<BusCityEntity>) getIntent().getSerializableExtra("KEY_OPEN_CITIES");
            fragment = BusSelectCityFragment.newInstance(type, openCities);
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BusSelectCityFragment) {
            this.fragment = (BusSelectCityFragment) fragment;
        }
    }
}
