/*
 * Binds each day row of the chartered time list. It shows the entity's time text, colours it by
 * selection, and marks the entity enabled or disabled by comparing the current time with that
 * day's cut-off. The dialog reads that enabled flag on click, so the flag reflects the state from
 * when the row was last bound.
 */
package anda.travel.passenger.module.buschartered.dialog;

import anda.travel.adapter.BaseRecyclerAdapter;
import anda.travel.adapter.holder.ViewHolder;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.CharteredTimeEntity;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

public class CharteredTimeAdapter extends BaseRecyclerAdapter<CharteredTimeEntity> {

    private Context context;
    private TextView timeView;
    /**
     * Values 4 and 5 use the 8-hour cut-off alone; any other value uses the combined test below.
     */
    private int selectType;

    public CharteredTimeAdapter(Context context, int selectType) {
        super(context, new ArrayList<>(), R.layout.item_chartered_select_time);
        this.context = context;
        this.selectType = selectType;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, CharteredTimeEntity item) {
        timeView = (TextView) holder.getView(R.id.tv_MD);
        timeView.setText(item.getTimeStr());

        if (item.isSelected()) {
            timeView.setTextColor(context.getResources().getColor(R.color.primary));
        } else {
            timeView.setTextColor(context.getResources().getColor(R.color.text_primary));
        }
        long currentTime = new Date().getTime();
        if (selectType != 4 && selectType != 5) {
            // Both tests must hold, so the 14-hour one decides. For an item at T, now = T+13h45m
            // gives T+14h05m, which is past T+14h, so the row is greyed and disabled. Now =
            // T+13h30m gives T+13h50m, so it stays enabled. The grey overrides the selected
            // colour.
            if (currentTime + 20 * 60 * 1000 > (item.getTimeLong() + 8 * 60 * 60 * 1000) && currentTime + 20 * 60 * 1000 > (item.getTimeLong() + 14 * 60 * 60 * 1000)) {
                timeView.setTextColor(context.getResources().getColor(R.color.text_aid_minor));
                item.setEnable(false);
            } else {
                item.setEnable(true);
            }
        } else {
            // Here a day closes 20 minutes before T+8h: now = T+7h45m gives T+8h05m, so the row is
            // disabled.
            if (currentTime + 20 * 60 * 1000 > (item.getTimeLong() + 8 * 60 * 60 * 1000)) {
                timeView.setTextColor(context.getResources().getColor(R.color.text_aid_minor));
                item.setEnable(false);
            } else {
                item.setEnable(true);
            }
        }
    }
}
