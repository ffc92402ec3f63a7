/*
 * Shows one message. start packs the entity into the intent under KEY_PASSENGER_ENTITY, and
 * onCreate reads it back to build the detail fragment. The key string must match in both places.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.ActivityCenterEntity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hosts MessageDetailFragment for one message.
 */
public class MessageDetailActivity extends BaseActivity {

    MessageDetailFragment fragment;

    public static void start(Context context, ActivityCenterEntity entity) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("KEY_PASSENGER_ENTITY", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // The field is null on a fresh start. When the system restores a saved fragment during
        // super.onCreate, onAttachFragment has already set the field, so no second fragment is
        // added.
        if (fragment == null) {
            fragment = MessageDetailFragment.newInstance(
                    (ActivityCenterEntity) getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
            addFragment(R.id.fragment_container, fragment);
        }
    }

    /**
     * Keeps the field pointing at any attached MessageDetailFragment, including one restored from
     * saved state.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof MessageDetailFragment) {
            fragment = (MessageDetailFragment) childFragment;
        }
    }
}
