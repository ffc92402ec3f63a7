/*
 * Shows an illustration with a title at 80% of the screen width; its confirm button only closes
 * it.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 提示图：一张说明图片（如信用卡有效期、CVV 的位置）和标题
 */
public class TipDialog extends BaseDialog {

    public TipDialog(Context context, @DrawableRes int image, String title) {
        super(context, R.layout.dialog_tip);
        // 80% of the screen width, e.g. a 1080-pixel screen gives 864.
        setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.8));
        setText(R.id.tv_title, title);
        ((ImageView) findViewById(R.id.img_tip)).setImageResource(image);
        setClickListener(R.id.tv_confirm, BaseDialog::dismiss);
    }
}
