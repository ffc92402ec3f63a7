/*
 * Hosts SelectAddressFragment and passes the launch extras through to it as fragment arguments.
 * The four start methods build a CLEAR_TOP intent with different sets of extras. onCreate reads
 * those extras and adds the fragment once, and onAttachFragment re-links the field when the system
 * restores the fragment. fromType marks a screen opened from another address picker and redirects
 * back presses to a fresh origin or destination picker. An AddressEvent of type 1000 pushes a
 * chosen address text and business data into the fragment.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.event.AddressEvent;
import anda.travel.passenger.manager.AddressType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址界面
 *
 */

public class SelectAddressActivity extends BaseActivity {
    /**
     * Set either in onCreate or in onAttachFragment. It can be null before then, which
     * onAddressEvent checks.
     */
    SelectAddressFragment fragment;

    /**
     * These keys are also used by the fragment as argument keys, so renaming one here changes both
     * sides.
     */
    public static final String EXTRA_ADDRESS_TYPE = "ADDRESS_TYPE";
    public static final String EXTRA_FROM_TYPE = "FROM_TYPE";
    public static final String EXTRA_DEFAULT_CITY = "DEFAULT_CITY";
    public static final String EXTRA_ADCODE = "ADCODE";

    /**
     * Null unless the screen was started through startWithFromType. Both onBackPressed here and
     * the fragment's back handling read it.
     */
    public AddressType fromType;

    public static void startWithType(Context context, AddressType type) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        // CLEAR_TOP clears activities above an existing instance in the task, so the relaunches
        // made by back handling do not pile up pickers.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        context.startActivity(intent);
    }

    public static void startWithFromType(Context context, AddressType type, AddressType fromType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    public static void startWithCity(Context context, AddressType type, String city, String adcode) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_DEFAULT_CITY, city);
        intent.putExtra(EXTRA_ADCODE, adcode);
        context.startActivity(intent);
    }

    /**
     * The "SITE_TYPE" literal must match the key that onCreate and the fragment read.
     */
    public static void startWithSiteType(Context context, AddressType type, String city, String adcode,String siteType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_ADDRESS_TYPE, type);
        intent.putExtra(EXTRA_DEFAULT_CITY, city);
        intent.putExtra(EXTRA_ADCODE, adcode);
        intent.putExtra("SITE_TYPE", siteType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        // Null when no from-type extra was given, which back handling treats as an ordinary back.
        this.fromType = (AddressType) getIntent().getSerializableExtra(EXTRA_FROM_TYPE);

        // After recreation, the restored fragment attaches during super.onCreate and
        // onAttachFragment sets the field first. This check then stops a second copy from being
        // added.
        if (fragment == null) {
            // Missing city or adcode extras become null and are handed on to the presenter's
            // setDefaultCity unchanged.
            fragment = SelectAddressFragment.newInstanceWithSite(
                (AddressType) getIntent().getSerializableExtra(EXTRA_ADDRESS_TYPE),
                (String) getIntent().getSerializableExtra(EXTRA_DEFAULT_CITY),
                (String) getIntent().getSerializableExtra(EXTRA_ADCODE),
                    getIntent().getStringExtra("SITE_TYPE")
            );
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAddressFragment) {
            this.fragment = (SelectAddressFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // When the caller was ORIGIN or DESTINATION, back reopens that picker instead of
        // finishing. Any other non-null fromType leaves the press with no action.
        if (fromType != null) {
            switch (fromType) {
                case ORIGIN:
                    startWithType(this, AddressType.ORIGIN);
                    break;
                case DESTINATION:
                    startWithType(this, AddressType.DESTINATION);
                    break;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressEvent event) {
        // Type 1000 carries the address text in obj1, a BusinessEntity in obj2 and an airport list
        // in obj3. A sender using other types makes these casts throw ClassCastException. The text
        // is shown as not coming from reverse geocoding, which also starts the search for the
        // fragment's mode.
        if (event.type == 1000 && fragment != null) {
            fragment.showAddressText((String) event.obj1, false);
            fragment.onBusinessSelected((BusinessEntity) event.obj2, (ArrayList<AirportEntity>) event.obj3);
        }
    }
}
