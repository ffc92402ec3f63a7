/*
 * Builds a titleless dialog in one of two ways: over an inflated layout, or as a message layout
 * made in code whose fields hold the title, message and two buttons. Clicks on the built-in
 * buttons go through onClick to click, which runs the listener and may dismiss. The many alias
 * setters forward to a few core setters. The generic ones return the dialog cast to the caller's
 * type. dismiss can first play an exit animation on the content, with mExiting blocking a second
 * start.
 */
package anda.travel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog without a title bar, either over a layout of the caller's or as a plain message dialog
 * (title, message, cancel and confirm buttons). Setters return the dialog for chaining; the
 * confirm/cancel ones may be overridden by subclasses to wire their own layout's buttons.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    public enum DialogType {
        NORMAL_TYPE, ERROR_TYPE
    }

    public interface DialogClickListener {
        void onClick(BaseDialog dialog);
    }

    /** The content view: the caller's inflated layout or the built-in message layout. */
    protected View mContentView;
    protected View rootView;

    private TextView mTitleView;
    private TextView mMessageView;
    private TextView mCancelView;
    private TextView mConfirmView;
    private DialogClickListener mConfirmListener;
    private DialogClickListener mCancelListener;
    private boolean mConfirmAutoDismiss;
    private boolean mCancelAutoDismiss;
    private int mEnterAnim;
    private int mExitAnim;
    private boolean mExiting;

    /**
     * The view fields stay null here, so setTitle falls back to the window title, while setMessage
     * and the button-text setters change nothing.
     */
    public BaseDialog(Context context, @LayoutRes int layoutRes) {
        super(context);
        init(LayoutInflater.from(context).inflate(layoutRes, null));
    }

    public BaseDialog(Context context) {
        this(context, DialogType.NORMAL_TYPE);
    }

    /**
     * The width is 80% of the screen, e.g. 1080 px wide gives 864 px.
     */
    public BaseDialog(Context context, DialogType type) {
        super(context);
        init(buildMessageLayout(context, type));
        setWidth((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8));
    }

    private void init(View content) {
        // Android requires window features to be requested before any content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content);
        mContentView = content;
        rootView = content;
        Window window = getWindow();
        // A transparent window background lets only the content's own background show, such as the
        // rounded white shape of the message layout.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View buildMessageLayout(Context context, DialogType type) {
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 6));
        root.setBackground(bg);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The dialog type only changes the title colour: red for ERROR_TYPE, dark grey otherwise.
        mTitleView.setTextColor(type == DialogType.ERROR_TYPE ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x33, 0x33, 0x33));
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(pad, pad, pad, 0);
        // The title stays hidden until setTitle receives a non-empty string.
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);

        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessageView.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding(pad, pad, pad, pad);
        root.addView(mMessageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelView = newButton(context, "取消", Color.rgb(0x99, 0x99, 0x99));
        // Cancel stays hidden until setCancelText or setCancelListener shows it. Until then
        // confirm is the only button.
        mCancelView.setVisibility(View.GONE);
        mConfirmView = newButton(context, "确定", Color.rgb(0x1E, 0x88, 0xE5));
        buttons.addView(mCancelView);
        buttons.addView(mConfirmView);
        root.addView(buttons);
        return root;
    }

    private TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits the row evenly between the visible buttons. A hidden
        // cancel button takes no space, so confirm fills the row.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        button.setOnClickListener(this);
        return button;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 6 dp at density 2.625 gives 15.75 + 0.5, truncated to
        // 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseDialog> T self() {
        // T is inferred from the caller's assignment. If it names a subclass this dialog is not,
        // the cast fails with ClassCastException at the call site.
        return (T) this;
    }

    /** Clicks of the built-in buttons. */
    @Override
    public void onClick(View view) {
        // Only the two built-in buttons register this listener, so other views never reach here.
        if (view == mConfirmView) {
            click(mConfirmListener, mConfirmAutoDismiss);
        } else if (view == mCancelView) {
            click(mCancelListener, mCancelAutoDismiss);
        }
    }

    /** Without a listener the click dismisses the dialog. */
    private void click(DialogClickListener listener, boolean autoDismiss) {
        if (listener != null) listener.onClick(this);
        // Without a listener the click always dismisses. With one, the dialog stays open unless
        // that button's auto-dismiss flag is set, and the flags start false.
        if (listener == null || autoDismiss) dismiss();
    }

    // ---- content

    public BaseDialog setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        } else {
            // Only the inflated-layout case reaches here, because mTitleView is set only by
            // buildMessageLayout.
            super.setTitle(title);
        }
        return this;
    }

    public BaseDialog setMessage(String message) {
        // With an inflated layout the message is ignored. Use setText with a view id instead.
        if (mMessageView != null) mMessageView.setText(message);
        return this;
    }

    public <T extends BaseDialog> T setTitleText(String title) {
        setTitle(title);
        return self();
    }

    public <T extends BaseDialog> T setContentText(String message) {
        setMessage(message);
        return self();
    }

    /**
     * Throws NullPointerException if the content has no view with this id, and ClassCastException
     * if that view is not a TextView.
     */
    public void setText(@IdRes int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    // ---- buttons

    public BaseDialog setConfirmText(String text) {
        if (mConfirmView != null) mConfirmView.setText(text);
        return this;
    }

    public BaseDialog setCancelText(String text) {
        if (mCancelView != null) {
            mCancelView.setText(text);
            // Giving cancel a text also shows it, so a two-button dialog needs only this call.
            mCancelView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public <T extends BaseDialog> T setPositiveText(String text) {
        setConfirmText(text);
        return self();
    }

    public <T extends BaseDialog> T setNegativeText(String text) {
        setCancelText(text);
        return self();
    }

    /**
     * Right means confirm and left means cancel, matching the order the buttons are added to the
     * row.
     */
    public <T extends BaseDialog> T setRightButton(String text) {
        setConfirmText(text);
        return self();
    }

    public <T extends BaseDialog> T setLeftButton(String text) {
        setCancelText(text);
        return self();
    }

    public BaseDialog setConfirmListener(DialogClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public BaseDialog setCancelListener(DialogClickListener listener) {
        mCancelListener = listener;
        // Even a null listener shows the button. Clicking it then just dismisses.
        if (mCancelView != null) mCancelView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * This and the next four methods all forward to setConfirmListener and differ only in name.
     */
    public <T extends BaseDialog> T setPositiveListener(DialogClickListener listener) {
        setConfirmListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setOnPositiveClick(DialogClickListener listener) {
        setConfirmListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setPositiveClick(DialogClickListener listener) {
        setConfirmListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setOnConfirmListener(DialogClickListener listener) {
        setConfirmListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setRightListener(DialogClickListener listener) {
        setConfirmListener(listener);
        return self();
    }

    /**
     * This and the next three methods all forward to setCancelListener.
     */
    public <T extends BaseDialog> T setNegativeListener(DialogClickListener listener) {
        setCancelListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setOnNegativeClick(DialogClickListener listener) {
        setCancelListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setNegativeClick(DialogClickListener listener) {
        setCancelListener(listener);
        return self();
    }

    public <T extends BaseDialog> T setLeftListener(DialogClickListener listener) {
        setCancelListener(listener);
        return self();
    }

    /** Whether the built-in confirm button also dismisses after its listener ran. */
    public <T extends BaseDialog> T setConfirmAutoDismiss(boolean autoDismiss) {
        // Has an effect only when a confirm listener is set, because clicks without one always
        // dismiss.
        mConfirmAutoDismiss = autoDismiss;
        return self();
    }

    /** Whether the built-in cancel button also dismisses after its listener ran. */
    public <T extends BaseDialog> T setCancelAutoDismiss(boolean autoDismiss) {
        mCancelAutoDismiss = autoDismiss;
        return self();
    }

    /** Calls listener with this dialog when the view viewId of the content is clicked. */
    public void setClickListener(@IdRes int viewId, final DialogClickListener listener) {
        // Throws NullPointerException if viewId is not in the content. This click never dismisses
        // the dialog, and a null listener makes the click do nothing.
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(BaseDialog.this);
            }
        });
    }

    // ---- cancelling

    public <T extends BaseDialog> T cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return self();
    }

    // ---- window

    public void setWidth(int width) {
        // Takes pixels or WindowManager's MATCH_PARENT and WRAP_CONTENT. Without a window the call
        // does nothing.
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
    }

    public void setHeight(int height) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        window.setAttributes(lp);
    }

    /** Animation that the content plays when the dialog shows. */
    public void setEnterAnim(@AnimRes int anim) {
        // Zero, the default, means show without animation.
        mEnterAnim = anim;
    }

    /** Animation that the content plays before the dialog goes away. */
    public void setExitAnim(@AnimRes int anim) {
        mExitAnim = anim;
    }

    @Override
    public void show() {
        super.show();
        // Clears the exit flag, so a dialog shown again after an animated dismiss can animate out
        // again.
        mExiting = false;
        if (mEnterAnim != 0) mContentView.startAnimation(AnimationUtils.loadAnimation(getContext(), mEnterAnim));
    }

    @Override
    public void dismiss() {
        // With no exit animation, or when not showing, there is nothing to animate, so the dialog
        // closes at once.
        if (mExitAnim == 0 || !isShowing()) {
            super.dismiss();
            return;
        }
        // A second dismiss during the animation, such as a double tap, must not restart it.
        if (mExiting) return;
        mExiting = true;
        Animation exit = AnimationUtils.loadAnimation(getContext(), mExitAnim);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting moves the real dismiss out of the animation callback and onto the next
                // turn of the main loop.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls Dialog's dismiss directly. The override would see mExiting still
                        // true and return without closing.
                        BaseDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The window stays open while only the content plays the animation.
        mContentView.startAnimation(exit);
    }

}
