/*
 * Connects CustomUserCarFragment's annotated fields to the views in its inflated layout and routes
 * the four clickable views to onViewClicked. The constructor looks up each view by id, casts it
 * and stores it on the target. unbind later nulls those fields and detaches the click listeners so
 * the views no longer reach back into the fragment.
 */
package anda.travel.passenger.module.custom_use_car;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class CustomUserCarFragment_ViewBinding<T extends CustomUserCarFragment>
        implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131296679;

  private View view2131296633;

  private View view2131296927;

  private View view2131296990;

  /**
   * Views are looked up in the order of the fragment's fields. A missing id or a wrong view type
   * throws at once, naming the field in the message.
   */
  public CustomUserCarFragment_ViewBinding(T target,
      View source) {
    this.target = target;

    target.mTvStartTime = Utils.findRequiredViewAsType(source,
        R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    View view;
    // The view is fetched once as a plain View so the same reference can be both cast into the
    // field and given a click listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time,
        "field 'mLlStartTime' and method 'onViewClicked'");
    target.mLlStartTime = Utils.castView(view, R.id.ll_start_time,
        "field 'mLlStartTime'", LinearLayout.class);
    // The reference is kept because the target's field is nulled on unbind while the listener
    // still has to be cleared.
    view2131296679 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // fragment's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEndTime = Utils.findRequiredViewAsType(source,
        R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    // The variable view is reused for each clickable view in turn; its value is saved into the
    // matching field right after each lookup.
    view = Utils.findRequiredView(source, R.id.ll_end_time,
        "field 'mLlEndTime' and method 'onViewClicked'");
    target.mLlEndTime = Utils.castView(view, R.id.ll_end_time,
        "field 'mLlEndTime'", LinearLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNumber = Utils.findRequiredViewAsType(source,
        R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source,
        R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source,
        R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source,
        R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source,
        R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm,
        "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm,
        "field 'mTvConfirm'", TextView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source,
        R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
    target.mLlLoadingView = Utils.findRequiredViewAsType(source,
        R.id.ll_loading_view, "field 'mLlLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_order_list,
        "field 'mTvGotoOrderList' and method 'onViewClicked'");
    target.mTvGotoOrderList = Utils.castView(view, R.id.tv_goto_order_list,
        "field 'mTvGotoOrderList'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPerson = Utils.findRequiredViewAsType(source,
        R.id.tv_person, "field 'mTvPerson'", TextView.class);
  }

  /**
   * Undoes the constructor's work: it clears fields, then listeners, then the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartTime = null;
    target.mLlStartTime = null;
    target.mTvEndTime = null;
    target.mLlEndTime = null;
    target.mEtNumber = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mEtRemark = null;
    target.mTvCount = null;
    target.mTvConfirm = null;
    target.mLoadingView = null;
    target.mLlLoadingView = null;
    target.mTvGotoOrderList = null;
    target.mTvPerson = null;

    // Removing the listeners drops their captured target, so the views no longer hold a reference
    // to the fragment.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;

    this.target = null;
  }
}
