/*
 * Binds DriverListFragment's views from its layout. refresh_view and ll_empty go to their fields.
 * ll_tag_filtering goes to mLlTagFiltering and also forwards its clicks to onViewClicked. unbind
 * clears these fields and the click listener, and it can run only once.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverListFragment_ViewBinding<T extends DriverListFragment> implements Unbinder {
  protected T target;

  private View viewTagFiltering;

  public DriverListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type, and the message names the field.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tag_filtering, "field 'mLlTagFiltering' and method 'onViewClicked'");
    target.mLlTagFiltering = Utils.castView(view, R.id.ll_tag_filtering, "field 'mLlTagFiltering'", LinearLayout.class);
    viewTagFiltering = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks for a moment after one, so a
    // rapid double tap calls onViewClicked only once.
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
    // The first unbind sets target to null, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llEmpty = null;
    target.mLlTagFiltering = null;

    // The listener is removed so the view no longer holds a reference to the fragment.
    viewTagFiltering.setOnClickListener(null);
    viewTagFiltering = null;

    this.target = null;
  }
}
