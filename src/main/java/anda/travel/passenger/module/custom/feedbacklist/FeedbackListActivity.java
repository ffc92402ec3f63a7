/*
 * Screen that hosts the feedback list: it inflates a layout with a fragment container and adds one
 * FeedbackListFragment to it. It keeps a reference to whichever list fragment the fragment manager
 * attaches.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FeedbackListActivity extends BaseActivity {


    public static void start(Context context){
        context.startActivity(new Intent(context,FeedbackListActivity.class));
    }

    FeedbackListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // On recreation the fragment manager restores fragments during super.onCreate, and
        // onAttachFragment stores the restored instance, so this check keeps a second list
        // fragment from being added.
        if (listFragment == null){
            listFragment = FeedbackListFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container,listFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FeedbackListFragment){
            listFragment = (FeedbackListFragment) fragment;
        }
    }
}
