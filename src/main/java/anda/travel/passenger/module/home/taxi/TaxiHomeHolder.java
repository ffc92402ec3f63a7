/*
 * Drives the home panel shown when booking ahead is possible: origin and destination fields, a
 * now/booking tab, a time row and a locate button. The presenter is told about tab changes, picked
 * times and every non-null origin's location. The fragment drives the panel through setOrigin,
 * setTime and setExpanded. setOrigin also records whether an origin exists, and the address taps
 * use that flag to choose between opening address selection and showing a not-open toast.
 * setExpanded keeps the tab in step and slides the time row by animating its scroll position.
 */
package anda.travel.passenger.module.home.taxi;

import anda.travel.passenger.R;
import anda.travel.passenger.common.iconfont.TaxiIcon;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.view.dialog.DateTimeWheelDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.IconBuilder;
import anda.travel.utils.ScreenUtils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mikepenz.iconics.IconicsDrawable;

/**
 * 首页：可预约时的视图对象
 */

public class TaxiHomeHolder {


    private final View rootView;
    private final TaxiHomePresenter listener;
    private final TaxiFragment fragment;
    /**
     * Slide distance in pixels for the time row, set from 48.5dp in initViews.
     */
    private int slideOffset;
    /**
     * Starts true, so address taps work before the first setOrigin call; only a null origin clears
     * it.
     */
    private boolean originAvailable = true;
    private long scheduleTime;
    /**
     * Last state applied by setExpanded, used to skip the slide when the requested state is
     * already in effect.
     */
    private boolean expanded = false;

    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;

    public TaxiHomeHolder(View rootView, TaxiHomePresenter listener, TaxiFragment fragment) {
        this.rootView = rootView;
        this.listener = listener;
        this.fragment = fragment;

        ButterKnife.bind(this, this.rootView);

        initViews();
        initTabListener();
    }

    /**
     * 初始化界面视图
     */
    private void initViews() {

        IconicsDrawable clockIcon = IconBuilder.of(TaxiIcon.Icon.txi_shouye_time)
                .color(R.color.icon_light).size(11)
                .build(fragment.getContext());
        // Set as a relative compound drawable, so the clock sits at the start edge of the time
        // text, which is the right side in right-to-left layouts.
        mTvTaxiHomeTime.setCompoundDrawablesRelative(clockIcon, null, null, null);

        IconBuilder.of(true, TaxiIcon.Icon.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main_press).background(R.color.white)
                .icon(TaxiIcon.Icon.txi_map_relocation)
                .size(35).padding(5).color(R.color.icon_main).background(R.color.white)
                .into(mIvTaxiHomeLocate);

        // Example: at a screen density of 2 this is 97 pixels.
        slideOffset = ScreenUtils.dp2px(fragment.getContext(), 48.5f);

        String[] tabs = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(tabs);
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

        mTlTaxiHomeBookingTab.setOnTabSelectListener(tabSelectListener);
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
     * 设置上车点
     *
     * @param origin 上车点
     */
    void setOrigin(AddressVO origin) {
        // A null origin means there is no usable pickup point: the text is cleared, both fields
        // show not-open hints, and the presenter is not notified.
        if (origin == null) {
            originAvailable = false;
            mTvTaxiHomeOriginAddress.setText("");
            mTvTaxiHomeOriginAddress.setHint(R.string.city_not_open_origin);
            mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
            return;
        }
        originAvailable = true;
        mTvTaxiHomeOriginAddress.setText(origin.getTitle());
        mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
        // Only a non-null origin reaches the presenter, passed as longitude then latitude.
        listener.onLocationChanged(origin.getLng(), origin.getLat());
    }

    /**
     * 设置时间
     *
     * @param scheduleTime 时间
     */
    void setTime(long scheduleTime) {
        this.scheduleTime = scheduleTime;
        mTvTaxiHomeTime.setText(DateUtils.formatTime(scheduleTime));
    }

    /**
     * 设置拓展状态
     *
     * @param expanded 是否展开
     */
    void setExpanded(boolean expanded) {

        // The tab is synced before the early return, so it is corrected even when the expanded
        // state is already right.
        if (expanded) {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 1) {
                mTlTaxiHomeBookingTab.setCurrentTab(1);
            }
        } else {
            if (mTlTaxiHomeBookingTab.getCurrentTab() != 0) {
                mTlTaxiHomeBookingTab.setCurrentTab(0);
            }
        }

        // From here on only a real change runs an animation, so repeated calls with the same value
        // do nothing visible.
        if (this.expanded == expanded) {
            return;
        }

        // Expanding animates scrollY from -slideOffset to 0. Collapsing feeds 0 to slideOffset
        // into onSlideBackUpdate, which negates it, so scrollY goes from 0 to -slideOffset. With a
        // 97-pixel offset the row rests at scrollY -97 when collapsed and 0 when expanded. Both
        // animations use ValueAnimator's default duration.
        if (expanded) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-slideOffset, 0);
            valueAnimator.addUpdateListener(this::onSlideUpdate);
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, slideOffset);
            valueAnimator.addUpdateListener(this::onSlideBackUpdate);
            valueAnimator.start();
        }
        // Recorded when the animation starts, not when it ends, so a call made during the slide is
        // compared against the target state.
        this.expanded = expanded;
    }

    /**
     * 预约时间面板展开
     *
     * @param animation 动画 value
     */
    private void onSlideUpdate(ValueAnimator animation) {
        int h = (int) animation.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(h);
    }

    /**
     * 预约时间面板收起
     *
     * @param animation 动画 value
     */
    private void onSlideBackUpdate(ValueAnimator animation) {
        // The minus sign turns the 0 to slideOffset range into 0 to -slideOffset, the reverse of
        // onSlideUpdate's range.
        int h = -(int) animation.getAnimatedValue();
        mLLTaxiHomeTimeLay.setScrollY(h);
    }

    @OnClick({R.id.tv_home_origin_address,
            R.id.tv_home_dest_address,
            R.id.tv_home_time,
            R.id.iv_home_locate})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_home_dest_address:
                // Without an origin neither address screen opens, and the not-open toast is shown
                // instead; the origin branch below works the same way.
                if (originAvailable) {
                    SelectAddressActivity.startWithType(fragment.getContext(), AddressType.DESTINATION);
                } else {
                    fragment.toast(R.string.city_not_open);
                }
                break;
            case R.id.tv_home_origin_address:
                if (originAvailable) {
                    SelectAddressActivity.startWithType(fragment.getContext(), AddressType.ORIGIN);
                } else {
                    fragment.toast(R.string.city_not_open);
                }
                break;
            case R.id.tv_home_time:
                new DateTimeWheelDialog(fragment.getContext(),
                        fragment.getString(R.string.select_start_time),
                        scheduleTime,
                        this::onTimeSelected).show();
                break;
            case R.id.iv_home_locate:
                listener.callTaxi();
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
        // Stored first so the wheel reopens on this time, then passed to the presenter.
        scheduleTime = selectedTime;
        listener.selectTime(selectedTime);
    }

}
