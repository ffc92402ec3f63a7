/*
 * Hosts the activity center list. start() launches the screen, onCreate inflates the message
 * layout and adds one ActCenterFragment into fragment_container, and onAttachFragment keeps the
 * field pointing at whichever ActCenterFragment gets attached.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 活动中心Activity容器
 *
 */
public class ActCenterActivity extends BaseActivity {

  ActCenterFragment fragment;

  public static void start(Context context) {
    Intent intent = new Intent(context, ActCenterActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);

    // The framework can restore an existing fragment during super.onCreate, which calls
    // onAttachFragment and fills the field, so in that case no second copy is added.
    if (fragment == null) {
      fragment = ActCenterFragment.newInstance();

      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment_container, fragment);
      transaction.commit();
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof ActCenterFragment) {
      this.fragment = (ActCenterFragment) fragment;
    }
  }

}
