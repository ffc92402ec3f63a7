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
        super(b.context);
        listener = b.listener;
        textSubmit = b.textSubmit != null ? b.textSubmit : textSubmit;
        textCancel = b.textCancel != null ? b.textCancel : textCancel;
        textTitle = b.textTitle != null ? b.textTitle : textTitle;
        colorSubmit = b.colorSubmit != null ? b.colorSubmit : colorSubmit;
        colorCancel = b.colorCancel != null ? b.colorCancel : colorCancel;
        colorTitle = b.colorTitle != null ? b.colorTitle : colorTitle;
        bgColorTitle = b.bgColorTitle != null ? b.bgColorTitle : bgColorTitle;
        bgColorWheel = b.bgColorWheel != null ? b.bgColorWheel : bgColorWheel;
        sizeSubmitCancel = b.sizeSubmitCancel != null ? b.sizeSubmitCancel : sizeSubmitCancel;
        sizeTitle = b.sizeTitle != null ? b.sizeTitle : sizeTitle;
        sizeContent = b.sizeContent != null ? b.sizeContent : sizeContent;
        dividerColor = b.dividerColor != null ? b.dividerColor : dividerColor;
        outSideCancelable = b.outSideCancelable;
        isDialog = b.isDialog;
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
            listener.onOptionsSelect(Math.min(option1, items.size() - 1), 0, 0, v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String textSubmit;
        private String textCancel;
        private String textTitle;
        private Integer colorSubmit;
        private Integer colorCancel;
        private Integer colorTitle;
        private Integer bgColorTitle;
        private Integer bgColorWheel;
        private Integer sizeSubmitCancel;
        private Integer sizeTitle;
        private Integer sizeContent;
        private Integer dividerColor;
        private boolean outSideCancelable = true;
        private boolean isDialog;
        private boolean isCenterLabel = true;
        private boolean linkage = true;
        private boolean cyclic1;
        private int option1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            textSubmit = text;
            return this;
        }

        public Builder setCancelText(String text) {
            textCancel = text;
            return this;
        }

        public Builder setTitleText(String text) {
            textTitle = text;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setSubmitColor(int color) {
            colorSubmit = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            colorCancel = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColorWheel = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            bgColorTitle = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            colorTitle = color;
            return this;
        }

        public Builder setSubCalSize(int size) {
            sizeSubmitCancel = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            sizeTitle = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            sizeContent = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setLinkage(boolean linkage) {
            this.linkage = linkage;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
