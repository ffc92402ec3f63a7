/*
 * Opens the route list for an origin city, a destination city, a day and a date-picker position.
 * These go to a SelectRouteFragment through Intent extras whose keys match the fragment's argument
 * keys. onAttachFragment records a reattached fragment, so onCreate does not add another after
 * recreation.
 */
package anda.travel.passenger.module.bustransport.selectroute;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SelectRouteActivity extends BaseActivity {

    private static final String KEY_TIME = "KEY_TIME";
    private static final String KEY_ORIGIN_CITY = "KEY_ORIGIN_CITY";
    private static final String KEY_DEST_CITY = "KEY_DEST_CITY";
    private static final String KEY_SELECT_POSITION = "KEY_SELECT_POSITION";
    SelectRouteFragment fragment;

    /**
     * selectPos is used as an index into the fragment's seven days, so it must be 0 to 6 and
     * should agree with time.
     */
    public static void start(Context context, int selectPos, long time, String originCity, String destCity) {
        Intent intent = new Intent(context, SelectRouteActivity.class);
        intent.putExtra(KEY_SELECT_POSITION, selectPos);
        intent.putExtra(KEY_TIME, time);
        intent.putExtra(KEY_ORIGIN_CITY, originCity);
        intent.putExtra(KEY_DEST_CITY, destCity);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        if (fragment == null) {
            // Missing extras default to position 0 and the current time; missing cities arrive as
            // null.
            fragment = SelectRouteFragment.newInstance(
                    getIntent().getIntExtra(KEY_SELECT_POSITION, 0),
                    getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis()),
                    getIntent().getStringExtra(KEY_ORIGIN_CITY),
                    getIntent().getStringExtra(KEY_DEST_CITY));
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The layout set above must contain fragment_container for this add to work.
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectRouteFragment) {
            this.fragment = (SelectRouteFragment) fragment;
        }
    }
}
