/*
 * Hosts the station-selection screen. start packs the site type, city and address type into the
 * intent. onCreate builds a SelectStationFragment from those same extras and adds it to
 * R.id.fragment_container. onAttachFragment keeps the fragment field pointing at the attached
 * SelectStationFragment, so initFragment does not add a second one.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.manager.AddressType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class SelectStationActivity extends BaseActivity {
    SelectStationFragment fragment;

    /**
     * These keys must match the ones initFragment reads back; CityEntity and AddressType travel as
     * Serializable extras.
     */
    public static void start(Context context, String siteType, CityEntity city, AddressType addressType) {
        Intent intent = new Intent(context, SelectStationActivity.class);
        intent.putExtra("SITE_TYPE", siteType);
        intent.putExtra("CITY_INFO", city);
        intent.putExtra("ADDRESS_TYPE", addressType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initFragment();
    }


    private void initFragment() {
        // When the activity is recreated, the restored fragment is attached during super.onCreate
        // and onAttachFragment stores it, so this check stops a duplicate from being added.
        if (fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            fragment = SelectStationFragment.newInstance(
                    getIntent().getStringExtra("SITE_TYPE"),
                    (CityEntity) getIntent().getSerializableExtra("CITY_INFO"),addressType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectStationFragment) {
            this.fragment = (SelectStationFragment) fragment;
        }
    }
}
