/*
 * Binds each order record to one row of the item_order_list layout in a refreshable list. The
 * adapter starts empty, and setData and refreshData feed it lists through the inherited
 * RefreshAdapter. convert fills one row with the date, passenger name, phone and a colored status
 * label.
 */
package anda.travel.passenger.module.custom_order_list.adapter;

import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.OrderListEntity;
import anda.travel.utils.DateUtils;
import anda.travel.view.refreshview.RefreshAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RefreshAdapter<OrderListEntity>{

    /**
     * Starts from a fresh empty list, so rows appear only after setData or refreshData.
     */
    public OrderListAdapter(Context context) {
        super(context,new ArrayList<OrderListEntity>(),R.layout.item_order_list);
    }

    @Override
    public void convert(ViewHolder viewHolder, int viewType, int position, OrderListEntity data) {
        // java.sql.Date reads the depart time as milliseconds since the epoch, and only the
        // yyyy-MM-dd part is shown.
        viewHolder.setText(R.id.tv_time, DateUtils.format(new Date(data.getDepartTime()),"yyyy-MM-dd"));
        // A null or empty name or phone skips the setText, so the view keeps whatever text it
        // already held.
        if(!TextUtils.isEmpty(data.getActualPassNam()))viewHolder.setText(R.id.tv_user_name,data.getActualPassNam());
        if(!TextUtils.isEmpty(data.getActualPassMob()))viewHolder.setText(R.id.tv_user_phone,data.getActualPassMob());
        // Statuses 10 and 20 use text_primary and 30 and 40 use text_aid_minor; any other value
        // leaves both the color and the text of the status view as they were.
        switch (data.getMainStatus()){
            case 10:
                viewHolder.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.text_primary));
                viewHolder.setText(R.id.tv_status,mContext.getString(R.string.complain_status_do));
                break;
            case 20:
                viewHolder.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.text_primary));
                viewHolder.setText(R.id.tv_status,mContext.getString(R.string.following_up));
                break;
            case 30:
                viewHolder.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.text_aid_minor));
                viewHolder.setText(R.id.tv_status,mContext.getString(R.string.order_completed));
                break;
            case 40:
                viewHolder.setTextColor(R.id.tv_status,ContextCompat.getColor(mContext,R.color.text_aid_minor));
                viewHolder.setText(R.id.tv_status,mContext.getString(R.string.order_canceled));
                break;
        }
    }

    public void setData(List<OrderListEntity> o){
        super.setData(o);
    }

    /**
     * Hands the list to the inherited addAll, whereas setData goes through the inherited setData.
     */
    public void refreshData(List<OrderListEntity> o){
        addAll(o);
    }

}
