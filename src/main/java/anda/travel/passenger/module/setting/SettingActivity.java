/*
 * Hosts SettingFragment in fragment_container; start() opens this screen from any Context.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    SettingFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // After recreation the restored SettingFragment is attached during super.onCreate and
        // onAttachFragment stores it in the field, so this check skips adding a second copy; on a
        // fresh start the field is null and a new fragment is added.
        if (fragment == null) {
            fragment = SettingFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingFragment){
            this.fragment = (SettingFragment) fragment;
        }
    }
}
