/*
 * Collects one or more font-icon specs and turns them into IconicsDrawables. The result is either
 * the spec started last, or, in selector mode with at least two specs, a StateListDrawable that
 * shows the first spec when pressed and the last one otherwise. Each spec stores unset values as
 * zero, and building skips zero fields so the IconicsDrawable keeps its own defaults for them.
 * Setters only write into the last spec, so their order relative to icon() decides which icon they
 * style.
 */
package anda.travel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds font icons (sizes and paddings in dp, colours as color resources). As a selector, the
 * first icon is the pressed state and the one started with {@link #icon(IIcon)} the normal state;
 * each setter applies to the icon started last.
 */
public class IconBuilder {
    private final boolean mSelector;
    private final List<Spec> mSpecs = new ArrayList<>();

    /**
     * Settings for one icon; a zero in any int field means the value was never set and is left to
     * IconicsDrawable.
     */
    private static class Spec {
        final IIcon icon;
        int sizeDp;
        int paddingDp;
        int colorRes;
        int backgroundColorRes;

        Spec(IIcon icon) {
            this.icon = icon;
        }

        IconicsDrawable build(Context context) {
            IconicsDrawable drawable = new IconicsDrawable(context, icon);
            if (sizeDp > 0) drawable.sizeDp(sizeDp);
            if (paddingDp > 0) drawable.paddingDp(paddingDp);
            if (colorRes != 0) drawable.colorRes(colorRes);
            if (backgroundColorRes != 0) drawable.backgroundColorRes(backgroundColorRes);
            return drawable;
        }
    }

    private IconBuilder(boolean selector, IIcon icon) {
        mSelector = selector;
        // Starting the first spec here means mSpecs is never empty, so last() and the setters can
        // be called right after of().
        icon(icon);
    }

    public static IconBuilder of(IIcon icon) {
        return new IconBuilder(false, icon);
    }

    public static IconBuilder of(boolean selector, IIcon icon) {
        return new IconBuilder(selector, icon);
    }

    /**
     * Relies on the constructor having added a spec; there is no removal, so the list only grows.
     */
    private Spec last() {
        return mSpecs.get(mSpecs.size() - 1);
    }

    /** Starts the next icon. */
    public IconBuilder icon(IIcon icon) {
        mSpecs.add(new Spec(icon));
        return this;
    }

    public IconBuilder size(int dp) {
        last().sizeDp = dp;
        return this;
    }

    public IconBuilder padding(int dp) {
        last().paddingDp = dp;
        return this;
    }

    public IconBuilder color(@ColorRes int colorRes) {
        last().colorRes = colorRes;
        return this;
    }

    public IconBuilder background(@ColorRes int colorRes) {
        last().backgroundColorRes = colorRes;
        return this;
    }

    /** The icon started last. */
    public IconicsDrawable build(Context context) {
        return last().build(context);
    }

    public void into(ImageView view) {
        Context context = view.getContext();
        Drawable drawable;
        // With selector false, or with only one spec, the plain last icon is used. Example:
        // of(true, a).icon(b) gives two specs, so a is the pressed icon and b the normal one. With
        // three or more specs, only the first and last are used.
        if (mSelector && mSpecs.size() > 1) {
            StateListDrawable states = new StateListDrawable();
            // The pressed entry must be added before the empty state set, because
            // StateListDrawable takes the first entry that matches and an empty set matches every
            // state.
            states.addState(new int[]{android.R.attr.state_pressed}, mSpecs.get(0).build(context));
            states.addState(new int[]{}, last().build(context));
            drawable = states;
        } else {
            drawable = build(context);
        }
        view.setImageDrawable(drawable);
    }
}
