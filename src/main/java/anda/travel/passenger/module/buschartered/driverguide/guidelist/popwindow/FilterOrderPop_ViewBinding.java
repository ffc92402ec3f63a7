/*
 * ButterKnife binding for FilterOrderPop. The constructor looks up each bound field in the
 * inflated source view and routes viewBg clicks to onViewClicked through a
 * DebouncingOnClickListener. A missing view, or one of the wrong type, makes the lookup throw with
 * the quoted field name in the message. unbind nulls every bound field and removes the click
 * listener, and a second call throws IllegalStateException.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist.popwindow;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterOrderPop_ViewBinding<T extends FilterOrderPop> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.viewBg so unbind can still remove the click listener after the target
     * fields are nulled.
     */
    private View viewBgView;

    public FilterOrderPop_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg' and method 'onViewClicked'");
        target.viewBg = view;
        viewBgView = view;
        // DebouncingOnClickListener ignores a click that follows another within the same short
        // window, so a fast double tap on the background triggers a single dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is cleared at the end of unbind, so this check is what makes a repeated
        // unbind fail.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mLlBottom = null;
        target.viewBg = null;
        target.mTvReset = null;
        target.mTvConfirm = null;

        viewBgView.setOnClickListener(null);
        viewBgView = null;

        this.target = null;
    }
}
