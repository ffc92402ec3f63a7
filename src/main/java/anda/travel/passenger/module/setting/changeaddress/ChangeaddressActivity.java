/*
 * Launches and hosts the address-settings screen: start opens this activity from any Context, and
 * onCreate sets the layout and places one ChangeaddressFragment in fragment_container, which holds
 * the screen's logic.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class ChangeaddressActivity extends BaseActivity {
    /**
     * Filled either by onCreate or by onAttachFragment. A fragment restored and attached during
     * super.onCreate sets it first, so the null check below then skips adding a second copy.
     */
    ChangeaddressFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, ChangeaddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changeaddress);
        if (fragment == null) {
            fragment = ChangeaddressFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeaddressFragment) {
            this.fragment = (ChangeaddressFragment) fragment;
        }
    }

}
