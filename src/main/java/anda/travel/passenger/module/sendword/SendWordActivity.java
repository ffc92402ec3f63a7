/*
 * Screen that hosts `SendwordFragment` inside `fragment_container`. `start` launches it from any
 * `Context`.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * @description：发寄语
 */
public class SendWordActivity extends BaseActivity {
    SendwordFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, SendWordActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendword);
        // On recreation, `super.onCreate` reattaches the restored fragment, which passes through
        // `onAttachFragment` and fills this field first. The null check then skips adding a
        // duplicate.
        if (fragment == null) {
            fragment = SendwordFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SendwordFragment) {
            this.fragment = (SendwordFragment) fragment;
        }
    }
}
