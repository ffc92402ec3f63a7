/*
 * Hosts the airport city picker. The static starters store the address type, and optionally a
 * business uuid, in the intent under "ADDRESS_TYPE" and "KEY_ENT_BUSI_UUID". onCreate then passes
 * both values to a new AirportSelectCityFragment.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.manager.AddressType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class AirportSelectCityActivity extends BaseActivity {
    AirportSelectCityFragment fragment;

    public static void start(Context context, AddressType type) {
        Intent intent = new Intent(context, AirportSelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        context.startActivity(intent);
    }

    public static void startWithUuid(Context context, String businessUuid, AddressType type) {
        Intent intent = new Intent(context, AirportSelectCityActivity.class);
        intent.putExtra("ADDRESS_TYPE", type);
        intent.putExtra("KEY_ENT_BUSI_UUID", businessUuid);
        context.startActivity(intent);
    }

    /**
     * Starts without an address type, so the fragment loads no airport cities.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, AirportSelectCityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // super.onCreate restores any saved fragment, which runs onAttachFragment and sets this
        // field. The check therefore keeps a recreated activity from adding a second fragment.
        if (this.fragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            // getStringExtra returns null for start() and launch(), so the fragment then stores a
            // null uuid.
            this.fragment = AirportSelectCityFragment.newInstance(addressType, getIntent().getStringExtra("KEY_ENT_BUSI_UUID"));
            addFragment(R.id.fragment_container, this.fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Picks up the fragment instance Android restores after recreation, so the field points at
        // the fragment actually attached.
        if (fragment instanceof AirportSelectCityFragment) {
            this.fragment = (AirportSelectCityFragment) fragment;
        }
    }
}
