/*
 * Hosts the custom page. A static helper launches it, onCreate inflates a container layout and
 * adds one CustomFragment, and onAttachFragment records any CustomFragment that attaches, so the
 * field points at the live instance.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class CustomActivity  extends BaseActivity{
    CustomFragment fragment;

    public static void start(Context context){
        context.startActivity(new Intent(context, CustomActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        // Adds a fragment only while the field is still null; if onAttachFragment has already
        // stored a CustomFragment, no second one is added.
        if (fragment == null) {
            fragment = CustomFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Any attached CustomFragment replaces the stored reference, and other fragment types are
     * ignored.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CustomFragment) {
            this.fragment = (CustomFragment) fragment;
        }

    }
}
