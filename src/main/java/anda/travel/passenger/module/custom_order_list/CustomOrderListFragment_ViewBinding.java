/*
 * Finds the refresh view and the empty layout in the inflated view and assigns them to the
 * fragment's fields; unbind clears both fields and drops the target.
 */
package anda.travel.passenger.module.custom_order_list;

import anda.travel.passenger.R;
import anda.travel.view.refreshview.ExRefreshView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomOrderListFragment_ViewBinding<T extends CustomOrderListFragment> implements Unbinder {
  protected T target;

  public CustomOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", ExRefreshView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.llEmpty = null;

    this.target = null;
  }
}
