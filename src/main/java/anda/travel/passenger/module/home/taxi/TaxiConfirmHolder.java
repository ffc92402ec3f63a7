/*
 * Drives the ride-confirmation panel. It binds the panel's views and shows the booking time,
 * passenger, message and scheduling fee. Taps are forwarded to TaxiHomePresenter or open
 * LoginActivity, PassActivity, SendWordActivity or a picker dialog. The now/booking tab reports
 * its position to the presenter, while setTabSelected lets the caller move the tab from outside.
 * The last booking time and the selected fee index are kept here so the pickers reopen on the
 * previous choice, and both choices are pushed to the presenter as soon as they are made.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.sendword.SendWordActivity;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.view.dialog.CarTypePickerDialog;
import anda.travel.passenger.view.dialog.DateTimeWheelDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.IconBuilder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：打车选择 视图对象
 */

public class TaxiConfirmHolder {

    private final View rootView;
    private final TaxiHomePresenter listener;
    private final TaxiFragment fragment;

    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_scheduling_fee)
    TextView mTvConfirmSchedulingFee;
    @BindView(R.id.tv_confirm_words)
    TextView mTvConfirmWords;

    /**
     * Last time from setBookingTime or the wheel dialog, used to seed the wheel the next time it
     * opens; it stays 0 until one is set.
     */
    private long scheduleTime;
    /**
     * Index into buildFeeOptions; it also equals the fee amount, because index i holds "i元" for i
     * from 1 to 20. 0 means no fee.
     */
    private int scheduleFee;

    public TaxiConfirmHolder(View view, TaxiHomePresenter listener, TaxiFragment fragment) {
        this.rootView = view;
        this.listener = listener;
        this.fragment = fragment;
        // Binding must run before the init calls below, because they use the bound views.
        ButterKnife.bind(this, this.rootView);

        initLocateButton();
        initTabListener();
    }

    /**
     * 初始化定位按钮
     */
    private void initLocateButton() {
        // The relocation glyph is configured twice, once with the pressed colour and once with the
        // normal colour, and the result is set on the locate button.
        IconBuilder.of(true, TaxiIcon.Icon.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main_press).background(R.color.white)
                .icon(TaxiIcon.Icon.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main).background(R.color.white)
                .into(mIvConfirmLocate);


        // Tab titles come from the taxi_booking_tab array, whose order has to match the listener
        // below, where index 0 means now.
        String[] tabs = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(tabs);
    }

    /**
     * 为Tab添加监听
     */
    private void initTabListener() {
        OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 books a ride now. Any other tab books one for later.
                if (position == 0) {
                    listener.chooseNow();
                } else {
                    listener.chooseBooking();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };

        mStlTaxiConfirmBookingTab.setOnTabSelectListener(tabSelectListener);
    }

    /**
     * 设置当前视图显示与否
     *
     * @param visible 是否显示
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置预约时间
     *
     * @param bookingTime 时间
     */
    void setBookingTime(long bookingTime) {
        scheduleTime = bookingTime;
        mTvConfirmBookingTime.setText(DateUtils.formatTime(bookingTime));
    }

    /**
     * 设置 tab 选中状态
     *
     * @param selected 是否选中
     */
    void setTabSelected(boolean selected) {

        // true moves to tab 1 and shows the booking time; false moves to tab 0 and hides it. The
        // current tab is checked first, so a tab that is already correct is left alone.
        if (selected) {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示 person
     *
     * @param person person
     */
    void setPerson(PassengerVO person) {
        // A null passenger shows the placeholder text instead of a name.
        if (person != null) {
            mTvConfirmPerson.setText(person.getName());
        } else {
            mTvConfirmPerson.setText("换乘车人");
        }
    }

    /**
     * 显示 words
     *
     * @param words words
     */
    void setWords(String words) {
        if (words != null) {
            mTvConfirmWords.setText(words);
        } else {
            mTvConfirmWords.setText("捎话");
        }
    }

    /**
     * 重置 schedulingFee
     */
    void resetSchedulingFee() {
        // Only this holder's index and label change here; the presenter is not told, so it keeps
        // whatever fee it last received.
        scheduleFee = 0;
        mTvConfirmSchedulingFee.setText("调度费");
    }

    @OnClick({R.id.iv_confirm_locate,
            R.id.tv_confirm_call_taxi,
            R.id.ll_confirm_scheduling_fee,
            R.id.tv_confirm_scheduling_fee,
            R.id.tv_confirm_person,
            R.id.ll_confirm_words})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                listener.relocate();
                break;
            case R.id.ll_confirm_scheduling_fee:
                // The wheel opens at scheduleTime, and the choice comes back through
                // onTimeSelected.
                new DateTimeWheelDialog(fragment.getContext(),
                        fragment.getString(R.string.select_start_time),
                        scheduleTime,
                        this::onTimeSelected).show();
                break;
            case R.id.tv_confirm_call_taxi:
                // When hasPendingOrder() is true the order is submitted; otherwise the login
                // screen opens and nothing is sent. The passenger row below uses the same check.
                if (listener.hasPendingOrder()) {
                    listener.submitOrder();
                } else {
                    LoginActivity.start(fragment.getContext());
                }
                break;
            case R.id.ll_confirm_words:
                SendWordActivity.start(fragment.getContext());
                break;
            case R.id.tv_confirm_person:
                if (listener.hasPendingOrder()) {
                    PassActivity.start(fragment.getContext());
                } else {
                    LoginActivity.start(fragment.getContext());
                }
                break;
            case R.id.tv_confirm_scheduling_fee:
                // The picker receives the 21 fee labels and the current index, so it reopens on
                // the previous choice; the result arrives in onFeeSelected.
                new CarTypePickerDialog(fragment.getContext(),
                        fragment.getString(R.string.dialog_title_schedule),
                        this::onFeeSelected).setData(buildFeeOptions(), scheduleFee).show();
                break;
            default:
                break;
        }
    }

    /**
     * 选择了预约时间后，通知 presenter 调整
     *
     * @param selectedTime 选择的时间
     */
    private void onTimeSelected(long selectedTime) {
        scheduleTime = selectedTime;
        listener.selectTime(selectedTime);
    }

    /**
     * 当选择了调度费之后，通知UI改变并且调整 presenter 的数据
     *
     * @param position  position
     * @param selectFee fee
     */
    private void onFeeSelected(int position, String selectFee) {
        scheduleFee = position;

        // Example: position 5 picks "5元", and removing "元" leaves "5", so the presenter gets 5 and
        // the label shows "5元". Position 0 is the no-fee entry, which has no number to parse, so 0
        // is sent and the default label is restored.
        if (position != 0) {
            listener.selectSchedulingFee(Integer.parseInt(buildFeeOptions().get(position).replaceAll("元", "")));
            mTvConfirmSchedulingFee.setText(buildFeeOptions().get(position));
        } else {
            listener.selectSchedulingFee(0);
            mTvConfirmSchedulingFee.setText("调度费");
        }

    }

    /**
     * 生成调度费Picker数据
     *
     * @return options
     */
    private List<String> buildFeeOptions() {
        // Index 0 is the no-fee label and indices 1 to 20 are "1元" to "20元", 21 entries in all;
        // the list is rebuilt on every call.
        List<String> options = new ArrayList<>(21);
        options.add("不加调度费");
        for (int i = 1; i < 21; i++) {
            options.add(i + "元");
        }
        return options;
    }
}
