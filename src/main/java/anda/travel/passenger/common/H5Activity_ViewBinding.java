/*
 * Binds the header view of an H5Activity and releases it. The constructor looks up R.id.head_view
 * under the given root view and stores it in the activity's headView field; unbind clears that
 * field.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a HeadView, so a layout without this id fails at
    // bind time.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headView = null;

    this.target = null;
  }
}
