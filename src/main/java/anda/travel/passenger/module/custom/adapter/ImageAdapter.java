/*
 * Draws each FeedbackImgVo either as an "add" cell, when isShowAddImg() is true, or as a local
 * image loaded from its path through Glide, with a delete button. A delete tap is only reported to
 * the listener; the adapter removes nothing itself.
 */
package anda.travel.passenger.module.custom.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * 反馈的图片：已选图片（可删除）和一个“添加”格
 */
public class ImageAdapter extends BaseRecyclerAdapter<FeedbackImgVo> {

    /**
     * Stays null until setOnImageDeleteListener is called, and delete taps are ignored while it is
     * null.
     */
    private OnImageDeleteListener deleteListener;

    public ImageAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback_image);
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, FeedbackImgVo item) {
        ImageView image = holder.getView(R.id.iv_image);
        ImageView delete = holder.getView(R.id.iv_delete);
        // Both branches set the delete view's visibility, because a recycled row that showed an
        // image may be reused for the add cell.
        if (item.isShowAddImg()) {
            image.setImageResource(android.R.drawable.ic_input_add);
            delete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(new File(item.getPath())).into(image);
            delete.setImageResource(android.R.drawable.ic_delete);
            delete.setVisibility(View.VISIBLE);
            // The listener receives the position this row was bound at. The field is read at click
            // time, so a listener set after binding is still used.
            delete.setOnClickListener(v -> {
                if (deleteListener != null) deleteListener.removeImage(position);
            });
        }
    }

    public interface OnImageDeleteListener {
        void removeImage(int position);
    }
}
