/*
 * Activity that hosts LoginFragment in R.id.fragment_container and keeps a reference to it. When a
 * LoginFragment attaches, including one the system re-creates, onAttachFragment records it.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class LoginActivity extends BaseActivity {

  private LoginFragment loginFragment;

  public static void start(Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setSetToolbar(false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    // The check relies on the field already being set by onAttachFragment when a LoginFragment was
    // re-attached. That keeps a second fragment from being added.
    if (loginFragment == null) {
      loginFragment = LoginFragment.newInstance();
      addFragment(R.id.fragment_container, loginFragment);
    }
  }

  @Override public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof LoginFragment) {
      loginFragment = (LoginFragment) fragment;
    }
  }
}
