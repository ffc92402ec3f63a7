/*
 * Builds a dialog from the two-button layout, sized to 80% of the screen width, and shows the
 * title and content only when they are non-empty. Button labels are replaced only when given, so
 * otherwise the layout's own labels remain. The overridden setters route listeners and texts to
 * the confirm and cancel buttons and return the dialog for chaining.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

/**
 * 两个按钮的对话框
 */

public class TwoButtonDialog extends BaseDialog {

    public TwoButtonDialog(@NonNull Context context, String titleText, String contentText) {
        // Passes null button labels, which leaves both buttons with the layout's text.
        this(context, titleText, contentText, null, null);
    }

    public TwoButtonDialog(@NonNull Context context, String titleText, String contentText,
                           String cancelButtonValue, String confirmButtonValue) {
        super(context, R.layout.dialog_two_selector);

        this.setText(R.id.dialog_title, titleText);

        // A 1080-pixel-wide screen gives 864; the cast drops any fraction.
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));

        // Null or empty text hides the matching view (GONE) instead of showing it blank.
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(contentText)) {
            this.setText(R.id.dialog_content, contentText);
        }
        if (!TextUtils.isEmpty(confirmButtonValue)) {
            this.setText(R.id.dialog_confirm_button, confirmButtonValue);
        }
        if (!TextUtils.isEmpty(cancelButtonValue)) {
            this.setText(R.id.dialog_cancel_button, cancelButtonValue);
        }
    }

    @Override
    public BaseDialog setConfirmListener(DialogClickListener dialogClickListener) {
        this.setClickListener(R.id.dialog_confirm_button, dialogClickListener);
        return this;
    }

    @Override
    public BaseDialog setCancelListener(DialogClickListener dialogClickListener) {
        this.setClickListener(R.id.dialog_cancel_button, dialogClickListener);
        return this;
    }

    @Override
    public BaseDialog setConfirmText(String text) {
        this.setText(R.id.dialog_confirm_button, text);
        return this;
    }

    @Override
    public BaseDialog setCancelText(String text) {
        this.setText(R.id.dialog_cancel_button, text);
        return this;
    }
}
