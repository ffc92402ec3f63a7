/*
 * Binds the activity's headView to the R.id.head_view view in the given source, and clears it
 * again on unbind.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.widget.HeadView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusCharteredAddressActivity_ViewBinding<T extends BusCharteredAddressActivity> implements Unbinder {
    protected T target;

    public BusCharteredAddressActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is absent or is not a HeadView.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headView = null;

        this.target = null;
    }
}
