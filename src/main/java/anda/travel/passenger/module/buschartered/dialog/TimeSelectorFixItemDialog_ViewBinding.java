/*
 * Wires the dialog's views and clicks with Butter Knife. The constructor looks up each required
 * view in the content view and stores it in the dialog's fields. It routes clicks on the morning,
 * afternoon and close views to the dialog's onClick through debouncing listeners. It keeps those
 * three views so unbind can detach their listeners and null the dialog's fields; a second unbind
 * throws.
 */
package anda.travel.passenger.module.buschartered.dialog;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeSelectorFixItemDialog_ViewBinding<T extends TimeSelectorFixItemDialog> implements Unbinder {
    protected T target;

    private View tvAmView;

    private View tvPmView;

    private View ivCloseView;

    public TimeSelectorFixItemDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_am, "field 'tvAm' and method 'onClick'");
        target.tvAm = Utils.castView(view, R.id.tv_am, "field 'tvAm'", TextView.class);
        tvAmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pm, "field 'tvPm' and method 'onClick'");
        target.tvPm = Utils.castView(view, R.id.tv_pm, "field 'tvPm'", TextView.class);
        tvPmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views only get fields; nothing here routes their clicks.
        target.rvDays = Utils.findRequiredViewAsType(source, R.id.rv_days, "field 'rvDays'", RecyclerView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a repeated call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAm = null;
        target.tvPm = null;
        target.rvDays = null;
        target.llTime = null;
        target.tv_order_tip = null;

        // Removing the listeners drops their references back to the dialog.
        tvAmView.setOnClickListener(null);
        tvAmView = null;
        tvPmView.setOnClickListener(null);
        tvPmView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}
