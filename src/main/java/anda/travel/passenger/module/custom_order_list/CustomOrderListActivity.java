/*
 * Hosts the custom order list screen: start opens it, and onCreate places one
 * CustomOrderListFragment in fragment_container.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class CustomOrderListActivity extends BaseActivity {
  CustomOrderListFragment fragment;

  public static void start(Context context){
    context.startActivity(new Intent(context, CustomOrderListActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_order_list);
    // When the activity is recreated, super.onCreate reattaches the saved fragment and
    // onAttachFragment stores it in the field before this check, so a second copy is not added.
    if (fragment == null) {
      fragment = CustomOrderListFragment.newInstance();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.fragment_container, fragment);
      transaction.commit();
    }
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    // Keeps a reference to the list fragment, including one restored by the framework; other
    // fragment types are ignored.
    if (fragment instanceof CustomOrderListFragment) {
      this.fragment = (CustomOrderListFragment) fragment;
    }
  }
}
