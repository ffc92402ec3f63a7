/*
 * Screen that hosts SelectCityFragment. It is started through static helpers that put the address
 * type, business id and station flag into the Intent as extras. onCreate builds the fragment from
 * those extras and adds it to R.id.fragment_container. onAttachFragment records any
 * SelectCityFragment that gets attached.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.manager.AddressType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SelectCityActivity extends BaseActivity {

    SelectCityFragment cityFragment;
    public static void startWithAddressType(Context context, AddressType addressType) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        context.startActivity(starter);
    }

    public static void startWithBusiness(Context context, String entBusiUuid, AddressType addressType, boolean selectStation) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        starter.putExtra("ADDRESS_TYPE", addressType);
        starter.putExtra("KEY_ENT_BUSI_UUID", entBusiUuid);
        starter.putExtra("KEY_SELECT_STATION", selectStation);
        context.startActivity(starter);
    }

    /**
     * With no extras, the fragment gets a null address type and business id and a false station
     * flag.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectCityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        // super.onCreate can reattach a restored fragment, and onAttachFragment then sets
        // cityFragment, so this check keeps a second fragment from being added.
        if (cityFragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra("ADDRESS_TYPE");
            String defaultCity = (String) getIntent().getSerializableExtra("DEFAULT_CITY");
            cityFragment = SelectCityFragment.newInstance(addressType, getIntent().getStringExtra("KEY_ENT_BUSI_UUID"),getIntent().getBooleanExtra("KEY_SELECT_STATION",false));
            addFragment(R.id.fragment_container, cityFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCityFragment)
            this.cityFragment = (SelectCityFragment) fragment;
    }

}
