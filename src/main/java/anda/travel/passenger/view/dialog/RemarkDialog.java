/*
 * Lets the user pick preset remark tags and returns them as one comma-joined string. Tags are
 * copied in, and each is inflated as a toggle in the flow layout, starting highlighted if its name
 * is among the preselected names. Toggling updates selectedTags, and the combined length of the
 * selected names is held to 20 characters. Cancel dismisses; confirm passes the joined remark and
 * the list to the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.utils.ToastUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;

/**
 * 标签选择dialog
 */
public class RemarkDialog extends BaseDialog {


    @BindView(R.id.tv_remark_cancel)
    TextView tvRemarkCancel;
    @BindView(R.id.tv_remark_confirm)
    TextView tvRemarkConfirm;
    @BindView(R.id.tagFlowLayout)
    FlowLayout tagFlowLayout;

    private final OnSubmitListener listener;

    private ArrayList<TagEntity> tags = new ArrayList<>();
    private ArrayList<String> selectedTags = new ArrayList<>();


    /**
     * @param context      上下文
     * @param tags         所有的Tag
     * @param selectedTags 选中的Tag
     */
    public RemarkDialog(Context context, ArrayList<TagEntity> tags, ArrayList<String> selectedTags, OnSubmitListener listener) {
        super(context, R.layout.dialog_remark);
        // Must come before renderTags, which adds views to tagFlowLayout, a field this call sets.
        ButterKnife.bind(this, rootView);
        // Both lists are copied into the dialog's own lists, so toggling tags leaves the caller's
        // lists unchanged.
        if (tags != null) this.tags.addAll(tags);
        if (selectedTags != null) this.selectedTags.addAll(selectedTags);
        this.listener = listener;

        renderTags();

        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
    }

    public void renderTags() {
        for (TagEntity tag : tags) {
            View tv = LayoutInflater.from(getContext()).inflate(R.layout.item_remark_tag, null);
            final TextView textTag = (TextView) tv.findViewById(R.id.tv_remark_item);
            textTag.setText(tag.getTagName());
            tagFlowLayout.addView(tv);
            // Matching against the preselected list is by tag name.
            if (selectedTags.contains(tag.getTagName())) textTag.setSelected(true);

            textTag.setOnClickListener(v -> {
                if (textTag.isSelected()) {
                    // Deselecting always succeeds; remove drops the first entry equal to this
                    // name.
                    selectedTags.remove(tag.getTagName());
                    textTag.setSelected(!textTag.isSelected());
                } else {
                    // The cap counts the characters of all selected names, with commas excluded.
                    // With 17 already chosen, a 3-character tag fits (20) but a 4-character one is
                    // refused (21) with a toast.
                    int lengthSum = 0;
                    for (String tag1 : selectedTags) {//统计最终长度
                        lengthSum += tag1.length();
                    }
                    if (lengthSum + tag.getTagName().length() <= 20) {//最大字数
                        selectedTags.add(tag.getTagName());
                        textTag.setSelected(!textTag.isSelected());
                    } else {
                        ToastUtils.getInstance().show("最多只能留言20个字哦");
                    }
                }
            });
        }
    }

    /**
     * 获取选中的标签
     */
    public String joinSelectedTags() {
        // Each name is prefixed with a comma and then the first comma is removed. So ["a","b"]
        // gives "a,b", and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (String tag : selectedTags) {
            sb.append(",");
            sb.append(tag);
        }
        return sb.toString().replaceFirst(",", "");
    }


    @OnClick({R.id.tv_remark_cancel, R.id.tv_remark_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remark_cancel: //取消按钮设置
                dismiss();
                break;
            case R.id.tv_remark_confirm:
                if (listener != null) {
                    // An empty join is sent as null, along with the dialog's own list of names.
                    // The dialog dismisses only when a listener is set.
                    listener.onSubmit(TextUtils.isEmpty(joinSelectedTags()) ? null : joinSelectedTags(), selectedTags);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String remark, ArrayList<String> labelNames);
    }
}
