/*
 * Connects the fragment's five bound view fields to views found by id in the inflated layout, and
 * sets them back to null on unbind. findRequiredView and findRequiredViewAsType throw if a view is
 * missing or has the wrong type, so the layout must contain all five.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusCharteredAddressFragment_ViewBinding<T extends BusCharteredAddressFragment> implements Unbinder {
    protected T target;

    public BusCharteredAddressFragment_ViewBinding(T target, View source) {
        this.target = target;

        // No cast is needed here, since coverBg is a plain View.
        target.coverBg = Utils.findRequiredView(source, R.id.cover_bg, "field 'coverBg'");
        target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.input_head, "field 'mAddressInputView'", NewAddressInputView.class);
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // From here on the fragment's view fields are null, so fragment code that runs after
        // unbind must not touch them.
        target.coverBg = null;
        target.mAddressInputView = null;
        target.rvAddressList = null;
        target.tvEmpty = null;
        target.llResult = null;

        this.target = null;
    }
}
