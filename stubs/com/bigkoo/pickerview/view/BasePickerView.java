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
    protected String textSubmit = "确定";
    protected String textCancel = "取消";
    protected String textTitle = "";
    protected int colorSubmit = 0xFF057DFF;
    protected int colorCancel = 0xFF057DFF;
    protected int colorTitle = Color.BLACK;
    protected int bgColorTitle = 0xFFF5F5F5;
    protected int bgColorWheel = Color.WHITE;
    protected int sizeSubmitCancel = 17;
    protected int sizeTitle = 18;
    protected int sizeContent = 18;
    protected int dividerColor = 0xFFD5D5D5;
    protected int textColorCenter = 0xFF2A2A2A;
    protected boolean outSideCancelable = true;
    protected boolean isDialog;

    private ViewGroup rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The wheels, placed below the title bar. */
    protected abstract View createWheels();

    protected abstract void onSubmit(View v);

    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeContent,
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
        if (!isDialog && context instanceof Activity) {
            ViewGroup decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(0x60000000);
            root.setClickable(true);
            root.setOnClickListener(v -> {
                if (outSideCancelable) {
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
            dialog.setCancelable(outSideCancelable);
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
        bar.setBackgroundColor(bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = text(textCancel, colorCancel, sizeSubmitCancel);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = text(textTitle, colorTitle, sizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(textSubmit, colorSubmit, sizeSubmitCancel);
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
        divider.setBackgroundColor(dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View wheels = createWheels();
        wheels.setBackgroundColor(bgColorWheel);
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
}
