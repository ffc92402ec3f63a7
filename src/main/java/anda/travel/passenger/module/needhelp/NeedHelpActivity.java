/*
 * Hosts a NeedHelpFragment for a single order, whose uuid arrives in the "KEY_ORDER_UUID" extra
 * that start() puts on the Intent.
 */
package anda.travel.passenger.module.needhelp;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class NeedHelpActivity extends BaseActivity {

    NeedHelpFragment fragment;

    public static void start(Context context, String orderUuid) {
        Intent intent = new Intent(context, NeedHelpActivity.class);
        intent.putExtra("KEY_ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);
        // When onAttachFragment has already stored a fragment the manager restored, this check
        // keeps a second copy from being added.
        if (fragment == null) {
            fragment = NeedHelpFragment.newInstance();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction mFT = fm.beginTransaction();
            mFT.add(R.id.fragment_container, fragment);
            mFT.commit();
        }
        // The uuid is copied on every onCreate, including after a restore, because the public
        // field is not saved by the fragment. It has to be set before the fragment's onResume
        // reads it.
        fragment.orderUuid = getIntent()
                .getStringExtra("KEY_ORDER_UUID");
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NeedHelpFragment) {
            this.fragment = ((NeedHelpFragment) fragment);
        }
    }
}
