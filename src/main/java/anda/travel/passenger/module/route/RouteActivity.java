/*
 * Hosts the history-route screen: start() opens it, and onCreate puts one RouteFragment into the
 * fragment container. onAttachFragment keeps the routeFragment field pointing at whichever
 * RouteFragment gets attached, so onCreate adds a new one only when none is known.
 */
package anda.travel.passenger.module.route;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class RouteActivity extends BaseActivity {

    RouteFragment routeFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, RouteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);

        // Fragments that the fragment manager restores during super.onCreate pass through
        // onAttachFragment first, so after a recreation this field is already set and no duplicate
        // is added.
        if (routeFragment == null) {
            routeFragment = RouteFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, routeFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof RouteFragment) {
            this.routeFragment = (RouteFragment) fragment;
        }
    }
}
