/*
 * Builds a confirm dialog at 80% of screen width with a title, a content line and one button. The
 * title and content views are hidden when their text is empty, and the button keeps its layout
 * text when buttonText is empty.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String title, String content, String buttonText) {
        super(context, R.layout.dialog_confirm);
        setText(R.id.dialog_title, title);
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));

        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            setText(R.id.dialog_confirm_button, buttonText);
        }
    }

    /**
     * Binds the listener to the confirm button and returns this so calls can be chained.
     */
    @Override
    public BaseDialog setConfirmListener(DialogClickListener listener) {
        setClickListener(R.id.dialog_confirm_button, listener);
        return this;
    }

}
