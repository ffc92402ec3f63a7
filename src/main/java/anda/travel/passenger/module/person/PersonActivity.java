/*
 * Opens the profile editing screen by adding a PersonFragment to the container, or by keeping one
 * the system reattached.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Hosts PersonFragment, where the passenger edits the nickname and sex.
 */
public class PersonActivity extends BaseActivity {

    PersonFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_coupon layout, which must contain R.id.fragment_container for
        // addFragment.
        setContentView(R.layout.activity_coupon);
        // When a saved PersonFragment is restored inside super.onCreate, onAttachFragment has
        // already set the field, which stops a second fragment being added.
        if (fragment == null) {
            fragment = PersonFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PersonFragment) {
            fragment = (PersonFragment) childFragment;
        }
    }
}
