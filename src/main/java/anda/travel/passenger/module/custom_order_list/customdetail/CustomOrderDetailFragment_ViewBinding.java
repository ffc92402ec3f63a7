/*
 * Butter Knife binding for the order detail fragment. The constructor looks up each of the seven
 * TextViews by id in the given root view and writes them into the fragment's fields, and unbind
 * clears those fields again.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

// Generated code from Butter Knife. Do not modify!
public class CustomOrderDetailFragment_ViewBinding<T extends CustomOrderDetailFragment> implements Unbinder {
  protected T target;

  public CustomOrderDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the layout
    // or the view is not a TextView, and the quoted field name goes into that message.
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_time, "field 'mTvUseCarTime'", TextView.class);
    target.mTvPassengerNum = Utils.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'mTvPassengerNum'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvUserPhone'", TextView.class);
    target.mTvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'mTvOrderRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because the first one sets target to null at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvOrderStatus = null;
    target.mTvOrderNum = null;
    target.mTvUseCarTime = null;
    target.mTvPassengerNum = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvOrderRemark = null;

    this.target = null;
  }
}
