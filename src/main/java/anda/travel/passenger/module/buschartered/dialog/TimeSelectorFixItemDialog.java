/*
 * Shows a full-screen list of days for changing a chartered booking's time and reports the choice
 * through OnTimeSelectListener. For selectType 3, picking a day enables or disables the morning
 * and afternoon buttons. Tapping one of them then reports the day's time plus 8 or 14 hours, with
 * period 1 or 2. For selectType 4 and 5, tapping an enabled day immediately reports its time plus
 * 8 hours with period 0. The list clicks set selectedIndex, selectedTime and the entities'
 * selected flags, and the button clicks read them.
 */
package anda.travel.passenger.module.buschartered.dialog;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.CharteredTimeEntity;
import anda.travel.utils.ScreenUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 时间约束修改的弹层
 */
public class TimeSelectorFixItemDialog extends BaseDialog {

    Context context;
    CharteredTimeAdapter adapter;
    private final OnTimeSelectListener listener;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;
    @BindView(R.id.tv_am)
    TextView tvAm;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.rv_days)
    RecyclerView rvDays;
    private int selectType = 3;
    private List<CharteredTimeEntity> entities = new ArrayList();
    /**
     * Time of the chosen day as returned by getTimeLong(); the reported times add 8 or 14 hours to
     * it.
     */
    private long selectedTime = 0;
    private List<Long> timeLongs = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Period chosen earlier: 1 highlights the morning button, 2 the afternoon one, and other
     * values highlight neither.
     */
    private int period = 0;
    private long currentTime = 0;

    /**
     * entities must be non-empty and selectedIndex a valid position in it, or initSelection
     * throws. Binding runs first because setupViews touches the bound views. setupViews must run
     * before initSelection, which uses the adapter.
     */
    public TimeSelectorFixItemDialog(Context context, OnTimeSelectListener listener, List<CharteredTimeEntity> entities, int selectType, int selectedIndex, int period) {
        super(context, R.layout.dialog_fix_item);
        this.context = context;
        this.entities = entities;
        this.selectType = selectType;
        this.selectedIndex = selectedIndex;
        this.period = period;
        ButterKnife.bind(this, mContentView);
        this.listener = listener;
        setupViews(context, selectType);
        initSelection();
    }

    private void setupViews(Context context, int selectType) {

        setWidth(ScreenUtils.getScreenWidth(context));
        setHeight(ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context));
        setEnterAnim(R.anim.dialog_selecter_in);
        setExitAnim(R.anim.dialog_selecter_out);
        // Mode 3 shows the morning/afternoon row; every other mode shows the order tip instead.
        if (selectType == 3) {
            llTime.setVisibility(View.VISIBLE);
            tv_order_tip.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.GONE);
            tv_order_tip.setVisibility(View.VISIBLE);
        }
        // The adapter starts with an empty list; initSelection hands it the entities after setting
        // the selection.
        adapter = new CharteredTimeAdapter(context, selectType);
        adapter.setOnItemClickListener(R.id.ll_parent, (position, view, entity) -> onTimeItemClick(position, view, entity));
        rvDays.setLayoutManager(new LinearLayoutManager(context));
        rvDays.setAdapter(adapter);
    }

    private void onTimeItemClick(int position, View view, CharteredTimeEntity entity) {
        // The adapter sets this flag while binding the row, so a day past its cut-off is rejected
        // here with a toast.
        if (!entity.isEnable()) {
            Toast.makeText(context, " 该时间已无效 ", Toast.LENGTH_SHORT).show();
            return;
        }
        selectTime(position);
    }

    /*初始化选中的东西*/
    private void initSelection() {
        entities.get(selectedIndex).setSelected(true);
        selectedTime = entities.get(selectedIndex).getTimeLong();
        adapter.notifyDataSetChanged();
        if (selectType == 3) {
            currentTime = new Date().getTime();
            if (period == 1) {
                tvAm.setTextColor(context.getResources().getColor(R.color.primary));
            } else if (period == 2) {
                tvPm.setTextColor(context.getResources().getColor(R.color.primary));
            }
            // Example: with the day at D and now at D+7h45m, now plus 20 minutes is D+8h05m, past
            // D+8h, so morning is disabled. Afternoon, closing at D+14h, stays enabled. Nothing is
            // re-enabled here, so otherwise the buttons keep their layout state.
            if (currentTime + 20 * 60 * 1000 > (selectedTime + 8 * 60 * 60 * 1000)) {
                tvAm.setEnabled(false);
            }
            if (currentTime + 20 * 60 * 1000 > (selectedTime + 14 * 60 * 60 * 1000)) {
                tvPm.setEnabled(false);
            }
        }
        adapter.setData(entities);
    }

    private void selectTime(int position) {
        // Clearing every flag first leaves exactly one entry selected after the next line.
        for (CharteredTimeEntity entity : entities) {
            entity.setSelected(false);
        }
        selectedIndex = position;
        entities.get(position).setSelected(true);
        selectedTime = entities.get(position).getTimeLong();
        adapter.notifyDataSetChanged();
        if (selectType == 3) {
            currentTime = new Date().getTime();
            // Picking another day resets the previously chosen period's button to normal text
            // colour.
            if (period == 1) {
                tvAm.setTextColor(context.getResources().getColor(R.color.text_primary));
            } else if (period == 2) {
                tvPm.setTextColor(context.getResources().getColor(R.color.text_primary));
            }
            // Unlike initSelection, each button is set both ways, so moving to a later day
            // re-enables periods that the previous day had closed.
            if (currentTime + 20 * 60 * 1000 > (selectedTime + 8 * 60 * 60 * 1000)) {
                tvAm.setEnabled(false);
            } else {
                tvAm.setEnabled(true);
            }
            if (currentTime + 20 * 60 * 1000 > (selectedTime + 14 * 60 * 60 * 1000)) {
                tvPm.setEnabled(false);
            } else {
                tvPm.setEnabled(true);
            }
        }
        // These modes have no period to pick, so a day tap completes the choice with the 8-hour
        // offset and period 0.
        if (selectType == 4 || selectType == 5) {
            listener.onTimeSelected(selectedTime + 8 * 60 * 60 * 1000, position, 0);
            dismiss();
        }
    }

    @Override
    @OnClick({R.id.iv_close, R.id.tv_am, R.id.tv_pm})
    public void onClick(View view) {
        // A disabled tv_am or tv_pm does not report clicks, so these cases fire only for periods
        // still open on the selected day. The index reported is the last day chosen.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_am:
                dismiss();
                listener.onTimeSelected(selectedTime + 8 * 60 * 60 * 1000, selectedIndex, 1);
                break;
            case R.id.tv_pm:
                dismiss();
                listener.onTimeSelected(selectedTime + 14 * 60 * 60 * 1000, selectedIndex, 2);
                break;
        }
    }

    public interface OnTimeSelectListener {

        /**
         * Called with the chosen time in milliseconds, the index of the chosen day
         * and the period (1 morning, 2 afternoon, 0 otherwise).
         */
        void onTimeSelected(long data, int index, int period);
    }
}
