/*
 * Renders the option rows of the order-confirm list. Each BusinessVo only says which option a row
 * is; the value shown is read from HomeUIManager every time the row is bound, so rebinding shows
 * the latest choice.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.module.vo.BusinessVo;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 确认叫车（专车、机场接送）的选项格：出发时间、车型、调度费、乘车人、备注，当前值取自 HomeUIManager
 */
public class ConfirmItemAdapter extends BaseRecyclerAdapter<BusinessVo> {

    /**
     * Set by the injection in the constructor, so it is ready before the first row is bound.
     */
    @Inject
    HomeUIManager homeUIManager;

    public ConfirmItemAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_confirm_item);
        Application.getAppComponent().inject(this);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, BusinessVo item) {
        switch (item.getType()) {
            case BOOK_TIME:
                holder.setText(R.id.tv_title, mContext.getString(R.string.select_start_time));
                // A reserve time of 0 or less means none was picked and leaves the text empty.
                holder.setText(R.id.tv_content, homeUIManager.getReserveTime() > 0 ? DateUtils.formatTime(homeUIManager.getReserveTime()) : "");
                break;
            case CAR_TYPE:
                holder.setText(R.id.tv_title, mContext.getString(R.string.select_car_type));
                // An empty service type, like an empty remark below, is shown as blank text.
                holder.setText(R.id.tv_content, TextUtils.isEmpty(homeUIManager.getServiceType()) ? "" : homeUIManager.getServiceType());
                break;
            case SCHEDULER_FARE:
                holder.setText(R.id.tv_title, mContext.getString(R.string.dialog_title_schedule));
                // The booking-type value is shown as the fee in yuan, so 5 gives "5元"; 0 or less
                // shows the no-fee text.
                holder.setText(R.id.tv_content, homeUIManager.getBookingType() > 0 ? homeUIManager.getBookingType() + "元" : "不加调度费");
                break;
            case CHANGE_PASSENGER:
                PassengerVO passenger = homeUIManager.getPassenger();
                holder.setText(R.id.tv_title, "乘车人");
                // With no passenger chosen, the row reads 本人, meaning the passenger themselves.
                holder.setText(R.id.tv_content, passenger == null ? "本人" : passenger.getName());
                break;
            case REMARK:
                holder.setText(R.id.tv_title, mContext.getString(R.string.sendword_to_driver));
                holder.setText(R.id.tv_content, TextUtils.isEmpty(homeUIManager.getRemark()) ? "" : homeUIManager.getRemark());
                break;
        }
    }
}
