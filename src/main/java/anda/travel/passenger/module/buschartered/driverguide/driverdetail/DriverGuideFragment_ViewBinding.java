/*
 * Binds the fragment's page counter, pager, data layout and empty layout to its fields, and routes
 * confirm clicks to onViewClicked through a debouncing listener. The fragment keeps the returned
 * Unbinder and calls unbind in onDestroyView. That nulls those fields and detaches the confirm
 * listener; a second unbind throws.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.CustomScrollViewPager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DriverGuideFragment_ViewBinding<T extends DriverGuideFragment> implements Unbinder {
    protected T target;

    private View tvConfirmView;

    public DriverGuideFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_current_page, "field 'tvCurrentPage'", TextView.class);
        target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'tvTotalPage'", TextView.class);
        // The pager in the layout must be a CustomScrollViewPager, or the type check in this
        // lookup fails.
        target.voDrivers = Utils.findRequiredViewAsType(source, R.id.vp_grallery, "field 'voDrivers'", CustomScrollViewPager.class);
        target.rl_data_layout = Utils.findRequiredViewAsType(source, R.id.rl_data_layout, "field 'rl_data_layout'", RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        View view;
        // tv_confirm has no field; only its view is kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCurrentPage = null;
        target.tvTotalPage = null;
        target.voDrivers = null;
        target.rl_data_layout = null;
        target.ll_empty = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

        this.target = null;
    }
}
