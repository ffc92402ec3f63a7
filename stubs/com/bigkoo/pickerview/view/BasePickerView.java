// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.view.BasePickerView (library not served):
// a title bar (cancel, title, submit) over a row of wheels, shown at the bottom of the activity or as a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    private final Builder<?> b;

    private ViewGroup rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(Builder<?> builder) {
        context = builder.context;
        b = builder;
    }

    /** The wheels, placed below the title bar. */
    protected abstract View createWheels();

    protected abstract void onSubmit(View v);

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 the wheels keep the platform's own text color and size, so
        // setTextColorCenter and setContentTextSize only take effect from API 29 here. The
        // library's own wheel view applies both on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(b.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.sizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        if (showing) {
            return;
        }
        View panel = createPanel();
        if (!b.isDialog && context instanceof Activity) {
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(0x60000000);
            root.setClickable(true);
            root.setOnClickListener(v -> {
                if (b.outSideCancelable) {
                    dismiss();
                }
            });
            root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = root;
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(panel);
            dialog.setCancelable(b.outSideCancelable);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.show();
        }
        showing = true;
    }

    public void dismiss() {
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        showing = false;
    }

    private View createPanel() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = text(b.textCancel, b.colorCancel, b.sizeSubmitCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(b.textTitle, b.colorTitle, b.sizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(b.textSubmit, b.colorSubmit, b.sizeSubmitCancel);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(b.dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View wheels = createWheels();
        wheels.setBackgroundColor(b.bgColorWheel);
        panel.addView(wheels);
        return panel;
    }

    protected TextView text(String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }

    /** The settings both pickers' builders share; each setter returns the builder it is called on. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final Context context;
        String textSubmit = "确定";
        String textCancel = "取消";
        String textTitle = "";
        int colorSubmit = 0xFF057DFF;
        int colorCancel = 0xFF057DFF;
        int colorTitle = Color.BLACK;
        int bgColorTitle = 0xFFF5F5F5;
        int bgColorWheel = Color.WHITE;
        int sizeSubmitCancel = 17;
        int sizeTitle = 18;
        int sizeContent = 18;
        int dividerColor = 0xFFD5D5D5;
        int textColorCenter = 0xFF2A2A2A;
        boolean outSideCancelable = true;
        boolean isDialog;

        protected Builder(Context context) {
            this.context = context;
        }

        public B setSubmitText(String text) {
            textSubmit = text;
            return (B) this;
        }

        public B setCancelText(String text) {
            textCancel = text;
            return (B) this;
        }

        public B setTitleText(String text) {
            textTitle = text;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            colorSubmit = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            colorCancel = color;
            return (B) this;
        }

        public B setBgColor(int color) {
            bgColorWheel = color;
            return (B) this;
        }

        public B setTitleBgColor(int color) {
            bgColorTitle = color;
            return (B) this;
        }

        public B setTitleColor(int color) {
            colorTitle = color;
            return (B) this;
        }

        public B setSubCalSize(int size) {
            sizeSubmitCancel = size;
            return (B) this;
        }

        public B setTitleSize(int size) {
            sizeTitle = size;
            return (B) this;
        }

        public B setContentTextSize(int size) {
            sizeContent = size;
            return (B) this;
        }

        public B setDividerColor(int color) {
            dividerColor = color;
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            textColorCenter = color;
            return (B) this;
        }

        public B isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return (B) this;
        }

        public B setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return (B) this;
        }

        /** The stand-in's wheels show no unit labels, so the choice changes nothing. */
        public B isCenterLabel(boolean isCenterLabel) {
            return (B) this;
        }
    }
}
