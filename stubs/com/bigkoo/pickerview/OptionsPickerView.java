// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.OptionsPickerView (library not served):
// one wheel of options; submit reports the picked index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final boolean cyclic1;
    private List<T> items = new ArrayList<>();
    private int option1;
    private NumberPicker wheel;

    OptionsPickerView(Builder b) {
        super(b);
        listener = b.listener;
        cyclic1 = b.cyclic1;
        option1 = b.option1;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems != null ? optionsItems : new ArrayList<T>();
        applyItems();
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        applyItems();
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        wheel = newWheel();
        row.addView(wheel);
        applyItems();
        return row;
    }

    private void applyItems() {
        if (wheel == null) {
            return;
        }
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, option1)));
        wheel.setWrapSelectorWheel(cyclic1);
    }

    @Override
    protected void onSubmit(View v) {
        if (wheel != null) {
            option1 = wheel.getValue();
        }
        if (listener != null && !items.isEmpty()) {
            // options2 and options3 are always 0 because this view has a single wheel; the library
            // reports the second and third wheels too.
            listener.onOptionsSelect(Math.min(option1, items.size() - 1), 0, 0, v);
        }
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnOptionsSelectListener listener;
        private boolean cyclic1;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** One wheel only here, so there is nothing to link. */
        public Builder setLinkage(boolean linkage) {
            return this;
        }

        /**
         * cyclic2 and cyclic3 are ignored.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        /**
         * option2 and option3 are ignored.
         */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
