/*
 * Binds GuideDriverEntity items to item_guide_driver_list rows of a RefreshAdapter. Each row loads
 * the avatar with Glide into a circular image, with a default picture as placeholder, and fills
 * the name, order count, score, plate and vehicle text. The adapter starts with an empty list, and
 * replaceData swaps in a new one through setData.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.GuideDriverEntity;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GuideDriverAdapter extends RefreshAdapter<GuideDriverEntity> {

    public GuideDriverAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_guide_driver_list);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, GuideDriverEntity data) {
        CircleImageView imageView = (CircleImageView) holder.itemView.findViewById(R.id.iv_driver_pic);
        // Glide is tied to the adapter's context; the placeholder shows while the avatar loads.
        Glide.with(context)
                .load(data.getAvatar())
                .placeholder(R.drawable.im_morentouxiang)
                .into(imageView);

        // The name, score, plate and vehicle info are set only when non-empty; an empty value
        // clears that field's text.
        if (!TextUtils.isEmpty(data.getActualName())) {
            holder.setText(R.id.tv_driver_name, data.getActualName());
        } else {
            // Writing an empty string, rather than skipping the call, keeps a holder that was
            // bound before from showing text left over from an earlier item.
            holder.setText(R.id.tv_driver_name, "");
        }
        // Always written, with no empty check: the count is concatenated with 单, so a count of 12
        // shows as "12单".
        holder.setText(R.id.tv_total_order, data.getCountConfirm() + "单");

        if (!TextUtils.isEmpty(data.getScore())) {
            holder.setText(R.id.tv_driver_score, data.getScore());
        } else {
            holder.setText(R.id.tv_driver_score, "");
        }

        if (!TextUtils.isEmpty(data.getVehicleNo())) {
            holder.setText(R.id.tv_vehicle_number, data.getVehicleNo());
        } else {
            holder.setText(R.id.tv_vehicle_number, "");
        }

        if (!TextUtils.isEmpty(data.getVehicleInfo())) {
            holder.setText(R.id.tv_vehicle_info, data.getVehicleInfo());
        } else {
            holder.setText(R.id.tv_vehicle_info, "");
        }
    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public void replaceData(List<GuideDriverEntity> list) {
        this.setData(list);
    }
}
