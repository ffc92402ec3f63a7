/*
 * Binds SelectStationFragment's @BindView fields to views in the inflated layout and routes clicks
 * on the city and cancel labels to onViewClicked through debouncing listeners; unbind reverses
 * both. ButterKnife.bind in onCreateView returns this object as the Unbinder, so the fragment's
 * view fields are set only between that call and unbind in onDestroyView.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectStationFragment_ViewBinding<T extends SelectStationFragment> implements Unbinder {
  protected T target;

  private View view2131297094;

  private View view2131297093;

  public SelectStationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails at bind time.
    target.mIvSelectAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_address_icon, "field 'mIvSelectAddressIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address_city, "field 'mTvSelectAddressCity' and method 'onViewClicked'");
    target.mTvSelectAddressCity = Utils.castView(view, R.id.tv_select_address_city, "field 'mTvSelectAddressCity'", TextView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address_cancel, "field 'mTvSelectAddressCancel' and method 'onViewClicked'");
    target.mTvSelectAddressCancel = Utils.castView(view, R.id.tv_select_address_cancel, "field 'mTvSelectAddressCancel'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSelectAddressIcon = null;
    target.mTvSelectAddressCity = null;
    target.mTvTitle = null;
    target.mTvSelectAddressCancel = null;
    target.mRecyclerView = null;
    target.mTvEmpty = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;

    this.target = null;
  }
}
