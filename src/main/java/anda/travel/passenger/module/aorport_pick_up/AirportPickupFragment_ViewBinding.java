/*
 * Looks up the views of an AirportPickupFragment's layout by id, stores them in the fragment's
 * fields and sends clicks on eleven of them to the fragment's onViewClicked. The constructor binds
 * everything at once and keeps each clickable view in a private field; the four display-only views
 * (flight number input, person count, loading indicator and its layout) get no listener and no
 * private copy. unbind nulls the fragment's fields, removes each listener through the private
 * copies and clears target, so calling it twice throws.
 */
package anda.travel.passenger.module.aorport_pick_up;

import anda.travel.passenger.R;
import anda.travel.passenger.util.ortlistview.ClearEditText;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

public class AirportPickupFragment_ViewBinding<T extends AirportPickupFragment> implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * Clickable views are kept here as well as in the fragment, because unbind nulls the fragment
     * fields before it detaches listeners and needs these copies to reach the views.
     */
    private View pickUpView;
    private View dropOffView;
    private View timeView;
    private View carTypeView;
    private View startAddressView;
    private View endAddressView;
    private View priceView;
    private View confirmView;
    private View fareTipView;
    private View passengerView;
    private View clearPassengerView;

    public AirportPickupFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, using this description in
        // the message, so every listed view must exist in the fragment's layout.
        View view = Utils.findRequiredView(source, R.id.tv_pick_up, "field 'mTvPickUp' and method 'onViewClicked'");
        // castView fails with the field name if the found view is not a TextView.
        target.mTvPickUp = Utils.castView(view, R.id.tv_pick_up, "field 'mTvPickUp'", TextView.class);
        pickUpView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a rapid double tap on any bound view runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every clickable view calls the same handler and passes itself, so onViewClicked
                // has to branch on the view's id.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drop_off, "field 'mTvDropOff' and method 'onViewClicked'");
        target.mTvDropOff = Utils.castView(view, R.id.tv_drop_off, "field 'mTvDropOff'", TextView.class);
        dropOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The flight number input is found and type-checked in one call and gets no listener, so
        // it needs no private copy for unbind.
        target.mEtFlightNumber = Utils.findRequiredViewAsType(source, R.id.et_flight_number, "field 'mEtFlightNumber'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType' and method 'onViewClicked'");
        target.mTvCarType = Utils.castView(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        carTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'mTvStartAddress' and method 'onViewClicked'");
        target.mTvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'mTvStartAddress'", TextView.class);
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress' and method 'onViewClicked'");
        target.mTvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Person count is display-only, bound without a listener.
        target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fare_tip, "field 'mTvFareTip' and method 'onViewClicked'");
        target.mTvFareTip = Utils.castView(view, R.id.tv_fare_tip, "field 'mTvFareTip'", TextView.class);
        fareTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Both loading views are display-only and bound without listeners.
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", AVLoadingIndicatorView.class);
        target.mLlLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'mLlLoadingView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_passenger, "field 'mLlPassenger' and method 'onViewClicked'");
        target.mLlPassenger = Utils.castView(view, R.id.ll_passenger, "field 'mLlPassenger'", LinearLayout.class);
        passengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The clear-passenger icon and the passenger row both report to onViewClicked, so the
        // handler must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_clear_passenger, "field 'mIvClearPassenger' and method 'onViewClicked'");
        target.mIvClearPassenger = Utils.castView(view, R.id.iv_clear_passenger, "field 'mIvClearPassenger'", ImageView.class);
        clearPassengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and the clearing below act on one reference.
        T target = this.target;
        // A second unbind finds target already null and fails here rather than touching cleared
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fragment's fields drops its references to the view tree, so the views can be
        // freed even if the fragment instance lives on.
        target.mTvPickUp = null;
        target.mTvDropOff = null;
        target.mEtFlightNumber = null;
        target.mTvTime = null;
        target.mTvCarType = null;
        target.mTvStartAddress = null;
        target.mTvEndAddress = null;
        target.mTvPerson = null;
        target.mTvPrice = null;
        target.mTvConfirm = null;
        target.mTvFareTip = null;
        target.mLoadingView = null;
        target.mLlLoadingView = null;
        target.mLlPassenger = null;
        target.mIvClearPassenger = null;
        // Detaching each listener also drops the listener's captured reference to target; this
        // goes through the private copies since the fragment fields are already null.
        pickUpView.setOnClickListener(null);
        pickUpView = null;
        dropOffView.setOnClickListener(null);
        dropOffView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        carTypeView.setOnClickListener(null);
        carTypeView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        fareTipView.setOnClickListener(null);
        fareTipView = null;
        passengerView.setOnClickListener(null);
        passengerView = null;
        clearPassengerView.setOnClickListener(null);
        clearPassengerView = null;
        // Clearing target last marks this binding as spent.
        this.target = null;
    }
}
