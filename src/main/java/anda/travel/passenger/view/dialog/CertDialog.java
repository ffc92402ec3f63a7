/*
 * Builds an info dialog showing a verified name and an ID number with its middle hidden; its
 * single button only closes it.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;

/**
 * 已实名认证的信息：姓名和打码的身份证号
 */
public class CertDialog extends BaseDialog {

    public CertDialog(Context context, String name, String idCard) {
        super(context, DialogType.NORMAL_TYPE);
        setTitle(context.getString(R.string.cert_pass_yes));
        // A null name becomes an empty first line, so the masked number always sits on the second
        // line.
        setMessage((name == null ? "" : name) + "\n" + maskIdCard(idCard));
        setConfirmText(context.getString(R.string.continue_know));
        setConfirmListener(BaseDialog::dismiss);
    }

    /**
     * Keeps the first and the last four characters: "110101199001011234" gives "1101**********1234".
     */
    private static String maskIdCard(String idCard) {
        // Numbers of 8 characters or fewer come back unmasked, and null becomes ""; e.g.
        // "123456789" (9 characters) gives "1234*6789".
        if (TextUtils.isEmpty(idCard) || idCard.length() <= 8) return idCard == null ? "" : idCard;
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) masked.append('*');
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
