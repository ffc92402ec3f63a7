/*
 * Hosts InvoiceInfoFragment. start packs the order ids, invoice type, amount and passenger into
 * intent extras and launches the activity for a result with request code 100. onCreate copies
 * those extras into the fragment's arguments. onAttachFragment keeps the field pointing at
 * whichever InvoiceInfoFragment gets attached.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class InvoiceInfoActivity extends BaseActivity {
  InvoiceInfoFragment fragment;

  /**
   * The fragment submits uuids when invoiceType is 1 and invoiceMoney for any other type. When
   * submission succeeds, the caller receives result code 100.
   */
  public static void start(Activity activity, String uuids, int invoiceType,
      double invoiceMoney, PassengerEntity passenger) {
    Intent intent = new Intent(activity, InvoiceInfoActivity.class);
    intent.putExtra("KEY_INVOICE_UUIDS", uuids);
    intent.putExtra("KEY_INVOICE_TYPE", invoiceType);
    intent.putExtra("KEY_INVOICE_MONEY", invoiceMoney);
    intent.putExtra("KEY_PASSENGER_ENTITY", passenger);
    activity.startActivityForResult(intent, 100);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the coupon layout, which must provide fragment_container.
    setContentView(R.layout.activity_coupon);
    // When the activity is recreated, super.onCreate re-attaches the saved fragment and
    // onAttachFragment sets this field. The null check then skips adding a second copy.
    if (fragment == null) {
      // Missing extras default to type 0 and amount 0, and to a null ids string and null
      // passenger.
      fragment = InvoiceInfoFragment.newInstance(
          getIntent().getStringExtra("KEY_INVOICE_UUIDS"),
          getIntent().getIntExtra("KEY_INVOICE_TYPE", 0),
          getIntent().getDoubleExtra("KEY_INVOICE_MONEY", 0),
          (PassengerEntity)getIntent().getSerializableExtra("KEY_PASSENGER_ENTITY"));
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.fragment_container, fragment);
      transaction.commit();
    }
  }

  @Override public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof InvoiceInfoFragment) {
      this.fragment = (InvoiceInfoFragment)fragment;
    }
  }
}
