/*
 * Title bar inflated from view_head: back arrow, title, and optional right text or image. The XML
 * attributes set the initial title, right text and right image. The back arrow calls the hosting
 * activity's onBackPressed, and both right-hand views call one shared listener that can be set or
 * replaced at any time.
 */
package anda.travel.passenger.widget;

import anda.travel.passenger.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title bar of the secondary screens: a back arrow that leaves the screen, the title, and an
 * optional right-hand text or image that calls {@link OnRightClickListener}.
 */
public class HeadView extends FrameLayout {

    private final TextView mTvTitle;
    private final TextView mTvRight;
    private final ImageView mImgRight;
    private OnRightClickListener mRightClickListener;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        ImageView imgLeft = (ImageView) findViewById(R.id.img_head_left);
        mTvTitle = (TextView) findViewById(R.id.tx_head_title);
        mTvRight = (TextView) findViewById(R.id.tx_head_right);
        mImgRight = (ImageView) findViewById(R.id.img_head_right);

        // The styled attributes are read once here; recycle below returns the TypedArray after
        // use.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        mTvTitle.setText(a.getString(R.styleable.HeadView_head_title));
        String rightText = a.getString(R.styleable.HeadView_head_right_text);
        mTvRight.setText(rightText);
        // Right text is hidden when the attribute is missing or empty and shown otherwise.
        mTvRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        int rightImage = a.getResourceId(R.styleable.HeadView_head_right_image, 0);
        // The image is set and shown only when a resource is given; 0 means none, and the layout's
        // own visibility is kept.
        if (rightImage != 0) {
            mImgRight.setImageResource(rightImage);
            mImgRight.setVisibility(VISIBLE);
        }
        a.recycle();

        imgLeft.setImageResource(R.drawable.nav_icon_back);
        imgLeft.setOnClickListener(v -> {
            // Does nothing when the view's context is not an Activity, e.g. a wrapped context.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        // Text and image share one handler, so whichever is visible triggers the same listener.
        mTvRight.setOnClickListener(this::onRightClicked);
        mImgRight.setOnClickListener(this::onRightClicked);
    }

    private void onRightClicked(View v) {
        // Clicks before a listener is set are ignored.
        if (mRightClickListener != null) {
            mRightClickListener.onRightClick();
        }
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(@StringRes int title) {
        mTvTitle.setText(title);
    }

    public void setRightTxtVisibility(boolean visible) {
        mTvRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImageVisibility(boolean visible) {
        mImgRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        mRightClickListener = listener;
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
