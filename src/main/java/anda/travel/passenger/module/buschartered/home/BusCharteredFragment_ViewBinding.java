/*
 * Binds the bus-charter fragment's layout views to its fields and sends clicks on ten of them to
 * the fragment's single onViewClicked handler. That handler must tell the sources apart by the
 * View it receives. The constructor looks up every view and throws if a required id is missing
 * from the layout. unbind nulls the fields, detaches every listener and drops the target, and it
 * may be called only once per binding.
 */
package anda.travel.passenger.module.buschartered.home;

import anda.travel.passenger.R;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class BusCharteredFragment_ViewBinding<T extends BusCharteredFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null target is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept here as well as in the fragment's fields, so unbind can still reach
   * them to remove their listeners after those fields are nulled.
   */
  private View viewOriginAddress;

  private View viewDestAddress;

  private View viewSelectCarType;

  private View viewGuideDriver;

  private View viewPrice;

  private View viewFareTip;

  private View viewConfirm;

  private View viewClear;

  private View viewSelectTime;

  private View viewSelectDays;

  /**
   * Each clickable view is looked up once, cast into its typed field, remembered for unbind, and
   * given a DebouncingOnClickListener that ignores rapid repeat clicks before forwarding to
   * onViewClicked.
   */
  public BusCharteredFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_origin_address, "field 'tvOriginAddress' and method 'onViewClicked'");
    target.tvOriginAddress = Utils.castView(view, R.id.tv_origin_address, "field 'tvOriginAddress'", TextView.class);
    viewOriginAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dest_address, "field 'tvDestAddress' and method 'onViewClicked'");
    target.tvDestAddress = Utils.castView(view, R.id.tv_dest_address, "field 'tvDestAddress'", TextView.class);
    viewDestAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step with findRequiredViewAsType and get no
    // listener; a wrong view type throws here rather than at first use.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.loading_view = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loading_view'", AVLoadingIndicatorView.class);
    target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
    target.mTlBusChartered = Utils.findRequiredViewAsType(source, R.id.tl_bus_chartered, "field 'mTlBusChartered'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_car_type, "field 'tvSelectCarType' and method 'onViewClicked'");
    target.tvSelectCarType = Utils.castView(view, R.id.tv_select_car_type, "field 'tvSelectCarType'", TextView.class);
    viewSelectCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide_driver, "field 'tvGuideDriver' and method 'onViewClicked'");
    target.tvGuideDriver = Utils.castView(view, R.id.tv_guide_driver, "field 'tvGuideDriver'", TextView.class);
    viewGuideDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The custom-made tip and rental days text are display-only, so the fragment fills them itself
    // rather than reacting to clicks.
    target.tv_custom_made_tip = Utils.findRequiredViewAsType(source, R.id.tv_custom_made_tip, "field 'tv_custom_made_tip'", TextView.class);
    target.tvRentalDays = Utils.findRequiredViewAsType(source, R.id.tv_rental_days, "field 'tvRentalDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fare_tip, "field 'mTvFareTip' and method 'onViewClicked'");
    target.mTvFareTip = Utils.castView(view, R.id.tv_fare_tip, "field 'mTvFareTip'", TextView.class);
    viewFareTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time and day selectors get no fragment field; only their click listener is bound, so the
    // fragment reaches them solely through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
    viewSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_days, "method 'onViewClicked'");
    viewSelectDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its layout is gone; code in
    // the fragment that touches them after unbind will hit null.
    target.tvOriginAddress = null;
    target.tvDestAddress = null;
    target.tvDate = null;
    target.loading_view = null;
    target.ll_loading_view = null;
    target.mTlBusChartered = null;
    target.tvSelectCarType = null;
    target.tvGuideDriver = null;
    target.tv_custom_made_tip = null;
    target.tvRentalDays = null;
    target.mTvPrice = null;
    target.mTvFareTip = null;
    target.mTvConfirm = null;
    target.iv_clear = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at the fragment.
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;
    viewDestAddress.setOnClickListener(null);
    viewDestAddress = null;
    viewSelectCarType.setOnClickListener(null);
    viewSelectCarType = null;
    viewGuideDriver.setOnClickListener(null);
    viewGuideDriver = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewFareTip.setOnClickListener(null);
    viewFareTip = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewSelectDays.setOnClickListener(null);
    viewSelectDays = null;

    this.target = null;
  }
}
