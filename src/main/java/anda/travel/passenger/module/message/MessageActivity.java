/*
 * Hosts the message centre screen. On creation it inflates a layout with a fragment container,
 * adds one MessageFragment to it and keeps a reference in the fragment field.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 消息中心Activity
 */
public class MessageActivity extends BaseActivity {

    MessageFragment fragment;

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        addMessageFragment();
    }

    private void addMessageFragment() {
        // If a restored MessageFragment was attached during super.onCreate, onAttachFragment has
        // already set the field, so no second fragment is added to the container.
        if (fragment == null) {
            fragment =  MessageFragment
                    .newInstance();

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageFragment) {
            this.fragment = (MessageFragment) fragment;
        }
    }
}
