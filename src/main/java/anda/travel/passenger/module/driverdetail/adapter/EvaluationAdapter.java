/*
 * Binds each OrderEvaluationVO to one item_evaluation row, starting from an empty list.
 */
package anda.travel.passenger.module.driverdetail.adapter;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.widget.RatingBar;

import java.util.ArrayList;

/**
 * 司机详情里的乘客评价：评分、评语、时间
 */
public class EvaluationAdapter extends BaseRecyclerAdapter<OrderEvaluationVO> {

    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_evaluation);
    }

    /**
     * For every row the score sets the RatingBar's stars, the remark fills tv_content, and the
     * creation time, run through DateUtils.formatTime, fills tv_time.
     */
    @Override
    public void convert(ViewHolder holder, int viewType, int position, OrderEvaluationVO item) {
        ((RatingBar) holder.getView(R.id.rb_driver)).setRating(item.getScore());
        holder.setText(R.id.tv_content, item.getRemark());
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()));
    }
}
