/*
 * Two-button notice shown before calling the driver. Cancel only closes it, while confirm closes
 * it and then runs the call callback.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.view.dialog.BaseDialog;

import android.content.Context;

/**
 * 匿名小号订单：拨打司机前说明双方号码已隐藏
 */
public class AnonymousOrderDialog extends BaseDialog {

    public AnonymousOrderDialog(Context context, OnCallListener listener) {
        super(context, DialogType.NORMAL_TYPE);
        setTitle("号码保护");
        setMessage("为保护您的隐私，您与司机之间将通过虚拟号码通话，双方看不到真实手机号。");
        setCancelText("取消");
        setConfirmText("联系司机");
        setCancelListener(BaseDialog::dismiss);
        setConfirmListener(dialog -> {
            dialog.dismiss();
            // A null listener makes confirm just close the dialog.
            if (listener != null) listener.onCall();
        });
    }

    public interface OnCallListener {
        void onCall();
    }
}
