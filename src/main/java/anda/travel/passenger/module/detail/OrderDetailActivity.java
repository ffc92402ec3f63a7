/*
 * Shows one order's detail as a SpecialDetailFragment over a MapFragment. start() stores the
 * business and order ids under two intent keys. onCreate adds the map to R.id.fl_map_container and
 * adds the detail fragment, built from those ids, to R.id.fragment_container. onAttachFragment
 * re-links both fields to attached fragments, and back presses go to the detail fragment.
 */
package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.detail.special.SpecialDetailFragment;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 订单详情: hosts SpecialDetailFragment for the order of the given business, over the map that
 * draws the trip.
 */
public class OrderDetailActivity extends BaseActivity {

    SpecialDetailFragment fragment;
    MapFragment mapFragment;

    public static void start(Context context, String entBusiUuid, String orderUuid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // These key strings must match the getStringExtra calls in onCreate; a missing key yields
        // a null id.
        intent.putExtra("KEY_ENT_BUSI_UUID", entBusiUuid);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Each add is guarded by its field, which onAttachFragment fills if the fragment manager
        // restores that fragment during super.onCreate. This keeps recreation from stacking
        // duplicates.
        if (mapFragment == null) {
            mapFragment = MapFragment.newInstance(MapMode.ONGOING, 100);
            addFragment(R.id.fl_map_container, mapFragment);
        }
        if (fragment == null) {
            fragment = SpecialDetailFragment.newInstance(getIntent().getStringExtra("KEY_ENT_BUSI_UUID"),
                    getIntent().getStringExtra("KEY_ORDER_UUID"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Two separate checks are needed because both child fragments report through this one
        // callback.
        if (childFragment instanceof SpecialDetailFragment) {
            fragment = (SpecialDetailFragment) childFragment;
        }
        if (childFragment instanceof MapFragment) {
            mapFragment = (MapFragment) childFragment;
        }
    }

    /**
     * Back leaves only where the fragment shows its back arrow (not while the trip is running).
     */
    @Override
    public void onBackPressed() {
        // While a detail fragment exists, the default back handling never runs, and finishing is
        // left to finishIfBackVisible.
        if (fragment != null) {
            fragment.finishIfBackVisible();
        } else {
            super.onBackPressed();
        }
    }
}
