/*
 * Finds the header view and confirm button in the source view and stores them on a
 * NoVerifyActivity. A click on the confirm button is routed to onViewClicked. unbind clears both
 * fields and the listener and may be called only once.
 */
package anda.travel.passenger.module.person.verify.not_verify;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoVerifyActivity_ViewBinding<T extends NoVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * Retained only so unbind can remove the click listener it set.
   */
  private View confirmView;

  public NoVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so onViewClicked does not open
    // VerifyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvConfirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
