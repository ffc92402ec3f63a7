/*
 * Shows a share sheet with four targets and passes the stored title, text, link and image to
 * ShareUtil with the id of the tapped target. builder creates the dialog and must run before
 * showDialog. setShareContent only stores values, which share reads at tap time, so it can be
 * called before or after builder.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.share.ShareUtil;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;

/**
 * 分享面板：微信好友、朋友圈、QQ、QQ空间
 */
public class ShareDialog {

    private final Context context;
    /**
     * Null until builder runs; showDialog and share use it without a check.
     */
    private BaseDialog dialog;
    private boolean imageOnly;
    private String title;
    private String content;
    private String url;
    private String imageUrl;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog builder() {
        dialog = new BaseDialog(context, R.layout.dialog_share);
        dialog.setWidth(ScreenUtils.getScreenWidth(context));
        dialog.setEnterAnim(R.anim.dialog_selecter_in);
        dialog.setExitAnim(R.anim.dialog_selecter_out);
        // Each target button passes its own id string ("1" to "4") to ShareUtil, which decides the
        // channel from it.
        dialog.setClickListener(R.id.tv_share_wechat, d -> share("1"));
        dialog.setClickListener(R.id.tv_share_moments, d -> share("2"));
        dialog.setClickListener(R.id.tv_share_qq, d -> share("3"));
        dialog.setClickListener(R.id.tv_share_qzone, d -> share("4"));
        dialog.setClickListener(R.id.tv_cancel, BaseDialog::dismiss);
        return this;
    }

    /**
     * @param imageOnly true to share the picture alone, without the link
     */
    public ShareDialog setShareContent(boolean imageOnly, String title, String content, String url, String imageUrl) {
        this.imageOnly = imageOnly;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    private void share(String mediaId) {
        dialog.dismiss();
        // The sheet closes first; when imageOnly is set, the link is passed as null.
        ShareUtil.shareWithUrl(context, title, content, imageOnly ? null : url, imageUrl, mediaId);
    }
}
