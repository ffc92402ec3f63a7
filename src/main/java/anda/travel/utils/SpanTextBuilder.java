/*
 * Keeps one SpannableStringBuilder and the start offset of the piece appended last. Each style
 * call adds a span from that offset to the current end, so several styles can stack on one piece.
 * into hands the text to a TextView and, when it holds a clickable span, also sets the movement
 * method that clicks need.
 */
package anda.travel.utils;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last, e.g.
 * {@code of("剩余 ").color(grey).append("3").color(red).into(textView)}.
 */
public class SpanTextBuilder {
    private final SpannableStringBuilder mText = new SpannableStringBuilder();
    /**
     * Start offset of the piece appended last; every span covers mStart up to the current end of
     * the text.
     */
    private int mStart;

    private SpanTextBuilder(String text) {
        append(text);
    }

    public static SpanTextBuilder of(String text) {
        return new SpanTextBuilder(text);
    }

    /** Starts a new piece. */
    public SpanTextBuilder append(String text) {
        // Example: of("剩余 ") sets mStart to 0 and length to 3; append("3") then sets mStart to 3,
        // so a following color() spans offsets 3 to 4.
        mStart = mText.length();
        // A null piece is appended as empty, so style calls after it add zero-length spans.
        mText.append(text == null ? "" : text);
        return this;
    }

    private SpanTextBuilder span(Object span) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this span.
        mText.setSpan(span, mStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder color(@ColorInt int color) {
        return span(new ForegroundColorSpan(color));
    }

    /** Text size in pixels, or in dp if dip. */
    public SpanTextBuilder size(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    /** Text size in sp. */
    public SpanTextBuilder size(int sp, Context context) {
        // The sp value is turned into pixels once, with the current display metrics, and the cast
        // truncates any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        return size(px, false);
    }

    public SpanTextBuilder setTextSizeDp(int dp, Context context) {
        return size(ScreenUtils.dp2px(context, dp), false);
    }

    /** Makes the piece clickable; underline as a link if underline. */
    public SpanTextBuilder click(final View.OnClickListener listener, final boolean underline) {
        return span(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(underline);
            }
        });
    }

    public void into(TextView view) {
        // Without LinkMovementMethod, the TextView does not pass touches on to ClickableSpans.
        if (mText.getSpans(0, mText.length(), ClickableSpan.class).length > 0) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
        view.setText(mText);
    }
}
