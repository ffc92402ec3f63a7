package anda.travel.utils;

import android.app.Activity;
import android.support.annotation.ColorRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the area behind a translucent status bar: a view of the status bar's height at the top of
 * the activity's window. The window's content starts below it.
 */
public class StatusBarHelper {
    private final View mTintView;

    public StatusBarHelper(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mTintView = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(activity));
        lp.gravity = Gravity.TOP;
        mTintView.setLayoutParams(lp);
        // Hidden until setTintEnabled(true), but the padding below reserves its space either way.
        mTintView.setVisibility(View.GONE);
        // The decor view is a FrameLayout, so the tint view lies over the top of the content.
        decor.addView(mTintView);
        // Overwrites the content view's own padding and pushes content below the bar even while
        // the tint is hidden.
        decor.findViewById(android.R.id.content).setPadding(0, lp.height, 0, 0);
    }

    public void setTintEnabled(boolean enabled) {
        mTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintResource(@ColorRes int res) {
        mTintView.setBackgroundResource(res);
    }
}
