/*
 * Binds RentFragment's annotated view fields to views found by id in the inflated layout, and
 * routes clicks on the call view to onViewClicked. unbind() reverses this by nulling the fields
 * and removing the listener, and it can run once per binding.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RentFragment_ViewBinding<T extends RentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View tvCallView;

  public RentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or the view has the wrong type.
    target.mTvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'mTvSlogan'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'mTvCall' and method 'onViewClicked'");
    target.mTvCall = Utils.castView(view, R.id.tv_call, "field 'mTvCall'", TextView.class);
    tvCallView = view;
    // Clicks pass through ButterKnife's debouncing listener, which ignores repeat clicks that
    // arrive before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSlogan = null;
    target.mTvTitle = null;
    target.mTvOffer = null;
    target.mTvContent = null;
    target.mTvCall = null;
    target.mIvBg = null;

    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
