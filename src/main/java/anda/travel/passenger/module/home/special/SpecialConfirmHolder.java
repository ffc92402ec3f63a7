/*
 * Drives the confirm-order panel of the special-car home screen: it binds views with ButterKnife,
 * fills a two-column RecyclerView of business options and shows the estimated price. The fragment
 * and SpecialHomePresenter feed it car types, businesses and fares through the public setters.
 * Item and button clicks open pickers or dialogs, and their callbacks write the chosen index back
 * into fields and call the presenter. The text currently in mTvCost doubles as state: click
 * handlers compare it with the no-valuation and valuation-error strings to decide whether to
 * retry, open cost details or do nothing. carTypeIndex and scheduleFareIndex persist across
 * refreshes until resetSelection().
 */
package anda.travel.passenger.module.home.special;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.module.costdetail.CostDetailActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.passenger.PassActivity;
import anda.travel.passenger.module.vo.BusinessVo;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.view.dialog.CarTypePickerDialog;
import anda.travel.passenger.view.dialog.DateTimeWheelDialog;
import anda.travel.passenger.view.dialog.RemarkDialog;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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

public class SpecialConfirmHolder implements OnItemClickListener {

    public static final String TYPE_KUAICHE = "kuaiche";
    public static final String TYPE_HAOHUA = "haohua";
    public static final String TYPE_SHANGWU = "shangwu";
    /**
     * Position in the three parallel car-type lists; setCarTypes falls back to 0 when it is out of
     * range.
     */
    private int carTypeIndex = 0;
    /**
     * Index chosen in the schedule-fare picker. Option i reads "i元", so the index also equals the
     * yuan added to the price, and 0 adds nothing.
     */
    private int scheduleFareIndex;
    /**
     * baseFare, discount and fare are cached by showPrice so that showScheduleFare can redraw the
     * price without a new estimate.
     */
    private double baseFare;
    private double discount;
    private long bookTime;
    private String note;
    private FareEntity fare;
    private final SpecialHomeFragment fragment;
    private final SpecialHomePresenter presenter;
    private final View rootView;
    @BindView(R.id.tv_cost) TextView mTvCost;
    @BindView(R.id.tv_coupons) TextView mTvCoupons;
    @BindView(R.id.tv_recharge) TextView mTvRechargeTip;
    @BindView(R.id.tv_confirm_call_taxi) TextView mTvCallTaxi;
    @BindView(R.id.iv_confirm_locate) ImageView mIvConfirmLocate;
    @BindView(R.id.stl_taxi_confirm_booking_tab) SegmentTabLayout mStlTaxiConfirmBookingTab;

    private ArrayList<BusinessVo> businessVos;
    private ConfirmItemAdapter adapter;
    private BusinessEntity business;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * Rebuilt together by setCarTypes, so the same index gives a type's name, uuid and picture.
     * clearAll empties all three.
     */
    private List<String> carTypeNames = new ArrayList<>();
    private List<String> carTypeUuids = new ArrayList<>();
    private List<String> carTypePics = new ArrayList<>();

    public SpecialConfirmHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding must come before setupViews, which uses the bound tab layout and RecyclerView.
        ButterKnife.bind(this, this.rootView);
        setupViews();
        setupTabListener();
    }

    private void setupViews() {
        String[] stringArray = fragment.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(stringArray);
        adapter = new ConfirmItemAdapter(fragment.getContext());
        recyclerView.setAdapter(adapter);
    }

    private void setupTabListener() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 rebuilds the grid in non-booking mode with a 呼叫 label, and the other tab
                // rebuilds it in booking mode with 预约; both then restart car polling.
                // business.getLabel() is read here, so setBusiness must already have stored a
                // non-null business.
                if (position == 0) {
                    presenter.onMapDragStart();
                    setBusiness(business, false);
                    setCallButtonText(false, business.getLabel());
                } else {
                    presenter.onMapDragEnd();
                    setBusiness(business, true);
                    setCallButtonText(true, business.getLabel());
                }
                presenter.requestCarPolling();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setBookTime(long bookTime) {
        this.bookTime = bookTime;
    }

    void resetSelection() {
        this.carTypeIndex = 0;
        this.scheduleFareIndex = 0;
    }

    void setBookingTab(boolean isBooking) {
        if (isBooking) {
            // setCurrentTab is called only when the tab actually differs, so repeating the same
            // state leaves the layout untouched.
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
    }

    void onPassengerChanged(PassengerVO passenger) {
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(int position, View view, final Object data) {
        onBusinessClick(position, view, (BusinessVo) data);
    }

    public void onBusinessClick(int position, View view, BusinessVo businessVo) {
        // Each BusinessVo type opens its own editor; the dialog callbacks below store the choice
        // and notify the presenter. Types not listed here do nothing.
        switch (businessVo.getType()) {
            case BOOK_TIME:
                new DateTimeWheelDialog(fragment.getContext(),
                    fragment.getString(R.string.select_start_time),
                    bookTime, this::onBookTimeSelected)
                    .show();
                break;
            case CAR_TYPE:
                new CarTypePickerDialog(fragment.getContext(),
                    fragment.getString(R.string.select_car_type),
                    this::onCarTypeSelected)
                    .setData(carTypeNames, carTypeIndex)
                    .show();
                break;
            case SCHEDULER_FARE:
                new CarTypePickerDialog(fragment.getContext(),
                    fragment.getString(R.string.dialog_title_schedule),
                    this::onScheduleFareSelected)
                    .setData(buildScheduleFareOptions(), scheduleFareIndex)
                    .show();
                break;
            case CHANGE_PASSENGER:
                // With an active order the passenger page opens; otherwise the login page opens.
                if (presenter.hasActiveOrder()) {
                    PassActivity.start(fragment.getContext());
                } else {
                    LoginActivity.start(fragment.getContext());
                }
                break;
            case REMARK: //备注
                // The remark dialog is not opened here. It opens later through showRemarkDialog,
                // which the fragment calls from showTags.
                presenter.loadConfig();
                break;
        }
    }


    private void onBookTimeSelected(long timestamp) {
        // The stored time becomes the starting value of the next DateTimeWheelDialog; the
        // presenter is told, the grid redrawn and car polling restarted.
        this.bookTime = timestamp;
        presenter.onTimeChanged(timestamp);
        notifyAdapter();
        presenter.requestCarPolling();
    }

    private void onCarTypeSelected(int index, String carName) {
        // index comes from the picker built on carTypeNames, so it addresses all three parallel
        // lists; the chosen type's uuid starts a new route request.
        this.carTypeIndex = index;
        presenter.applyPreset(carTypeNames.get(index), getIconForType(carTypePics.get(index)));
        notifyAdapter();
        presenter.onRouteRequested(fragment.getContext(), carTypeUuids.get(index));
    }

    private void onScheduleFareSelected(int index, String fareValue) {
        this.scheduleFareIndex = index;
        // Index 0 is the "不加调度费" entry and maps to 0. Any other entry is parsed back from its "N元"
        // text, e.g. index 7 gives "7元", then 7.
        if (index != 0) {
            presenter.setDisplayMode(Integer.parseInt(buildScheduleFareOptions().get(index).replaceAll("元", "")));
        } else {
            presenter.setDisplayMode(0);
        }
        notifyAdapter();
        // Redraws the price with the new index added as yuan.
        showScheduleFare(index);
    }


    void onNoteChanged(String note) {
    }

    @OnClick({
        R.id.iv_confirm_locate,
        R.id.tv_confirm_call_taxi,
        R.id.tv_cost,
        R.id.tv_coupons,
        R.id.tv_recharge})
    public void onClick(View view) {
        // Every button is ignored while the fragment reports that it is buffering.
        if (fragment.isBtnBuffering()) return;
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                presenter.refreshCurrentLocation();
                break;
            case R.id.tv_confirm_call_taxi:
                // No estimate is requested while the cost text shows the valuation error.
                if (!mTvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.requestFareEstimate();
                }
                break;
            case R.id.tv_cost:
                // The cost text picks the action: the no-valuation text does nothing, the error
                // text retries by reloading fare groups, and a real price opens the cost detail
                // page with the schedule-fare index, provided a fare and a business are present.
                if (mTvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                    return;
                } else if (mTvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                    presenter.loadFareGroups();
                    return;
                } else {
                    if (presenter.fareEntity != null && presenter.homeState.getBusiness() != null) {
                        CostDetailActivity.startWithFare(fragment.getContext(), presenter.fareEntity, presenter.homeState.getBusiness().getUuid(), scheduleFareIndex);
                    }
                }
                break;
            case R.id.tv_coupons:
                // The not-logged-in coupon text leads to login; any other coupon text makes the
                // tap behave like a tap on the cost.
                if (fragment.getResources().getString(R.string.not_login_counpons).equals(mTvCoupons.getText().toString())) {
                    LoginActivity.start(fragment.getContext());
                } else {
                    if (mTvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.Str_No_Valuation))) {
                        return;
                    } else if (mTvCost.getText().toString().equals(rootView.getContext().getResources().getString(R.string.valuation_error))) {
                        presenter.loadFareGroups();
                        return;
                    } else {
                        if (presenter.fareEntity != null && presenter.homeState.getBusiness() != null) {
                            CostDetailActivity.startWithFare(fragment.getContext(), presenter.fareEntity, presenter.homeState.getBusiness().getUuid(), scheduleFareIndex);
                        }
                    }
                }
                break;
            case R.id.tv_recharge:
                // Recharge opens only when the loaded config's rchgInlet is 1.
                if (ConfigManager.getInstance().getConfig().getRchgInlet() == 1)
                    RechargeActivity.start(fragment.getContext());
                break;
        }
    }

    public void setCarTypes(List<CarTypeEntity> carTypeEntities) {
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        for (CarTypeEntity entity : carTypeEntities) {
            carTypeNames.add(entity.getName());
            carTypeUuids.add(entity.getUuid());
            carTypePics.add(entity.getPic());
        }
        // With zero or one type no name or icon preset is applied: the route is requested with the
        // single uuid, or with an empty string when the list is empty.
        if (carTypeEntities.size() < 2) {
            presenter.onRouteRequested(fragment.getContext(), carTypeUuids.size() > 0 ? carTypeUuids.get(0) : "");
        } else {
            // A kept carTypeIndex is reused while it is still in range; otherwise the first type
            // is used, e.g. index 3 with only two types falls back to 0. carTypeIndex itself is
            // not reset here.
            if (carTypeIndex < carTypeEntities.size()) {
                presenter.applyPreset(carTypeEntities.get(carTypeIndex).getName(), getIconForType(carTypePics.get(carTypeIndex)));
                notifyAdapter();
                presenter.onRouteRequested(fragment.getContext(), carTypeUuids.get(carTypeIndex));
            } else {
                presenter.applyPreset(carTypeEntities.get(0).getName(), getIconForType(carTypePics.get(0)));
                notifyAdapter();
                presenter.onRouteRequested(fragment.getContext(), carTypeUuids.get(0));
            }
        }
    }

    private int getIconForType(String pic) {
        return R.drawable.haohua;
    }

    public void showPrice(double baseFare, double discount, boolean logged, String price, FareEntity fareEntity) {
        this.baseFare = baseFare;
        this.discount = discount;
        this.fare = fareEntity;
        // Shows "约" + formatted (baseFare + scheduleFareIndex − discount) + "元"; e.g. baseFare 30,
        // a 5元 schedule fare and discount 3 give the amount 32.
        String text = "约" + MoneyUtils.format(baseFare + scheduleFareIndex - discount) + "元";

        Spannable span = new SpannableString(text);
        // The leading 约 is set at 13dp and the text after it at 25dp, and the last span covers
        // only the final 元 at 13dp.
        span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTvCost.setText(span);
        // Signed out, the coupon line shows the login-prompt text that onClick checks for, and the
        // recharge tip is hidden. Signed in, it shows the fare's gift remark, and the recharge tip
        // appears only when the fare has a recharge remark; fare must be non-null on this path.
        if (!logged) {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(fragment.getResources().getString(R.string.not_login_counpons));
            mTvRechargeTip.setVisibility(View.GONE);
        } else {
            mTvCoupons.setVisibility(View.VISIBLE);
            mTvCoupons.setText(TextUtils.isEmpty(fare.getGiftRemark()) ? "" : fare.getGiftRemark());
            if (!TextUtils.isEmpty(fare.getRechargeRemark())) {
                mTvRechargeTip.setVisibility(View.VISIBLE);
                mTvRechargeTip.setText(fare.getRechargeRemark());
            }
        }
    }

    public void showScheduleFare(int day) {
        // Only a fare with isDenominated equal to 2 gets a price; any other fare, or none, falls
        // back to the no-valuation text. day is the yuan to add, matching scheduleFareIndex.
        if (fare != null && fare.getIsDenominated() == 2) {
            String text = "约" + MoneyUtils.format(baseFare + day - discount) + "元";
            Spannable span = new SpannableString(text);
            span.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(25, true), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(13, true), span.length() - 1, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvCost.setText(span);
        } else {
            showNoValuation();
        }
    }

    public void resetPrice(FareEntity fareEntity) {
        // Stores the new fare but shows the no-valuation text until showPrice runs again.
        this.fare = fareEntity;
        mTvCost.setText(R.string.Str_No_Valuation);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    public void showNoValuation() {
        mTvCost.setText(R.string.Str_No_Valuation);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    /**
     * Unlike showNoValuation, this also empties the car-type lists, so picking a car type
     * afterwards needs a fresh setCarTypes.
     */
    public void clearAll() {
        mTvCost.setText("");
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
        carTypeNames.clear();
        carTypeUuids.clear();
        carTypePics.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private List<String> buildScheduleFareOptions() {
        // Always 21 entries: index 0 is "不加调度费" and index i from 1 to 20 is "i元". The callbacks
        // rely on this match between index and amount.
        List<String> days = new ArrayList<>(21);
        days.add("不加调度费");
        for (int i = 1; i < 21; i++) {
            days.add(i + "元");
        }
        return days;
    }

    public void setCallButtonText(boolean isBooking, String label) {
        mTvCallTaxi.setText((isBooking ? "预约" : "呼叫") + label);
    }

    public void showValuationError() {
        String error = fragment.getResources().getString(R.string.valuation_error);
        // The error string set here is the text that onClick compares mTvCost against to trigger
        // loadFareGroups.
        SpanTextBuilder.of(error)
            .setTextSizeDp(13, fragment.getContext())
            .into(mTvCost);
        mTvCoupons.setText("");
        mTvRechargeTip.setText("");
    }

    public void setBusiness(BusinessEntity business, boolean isBooking) {
        this.business = business;
        // business is stored even when null, but in that case the grid is left as it was.
        if (business == null) return;
        // The items, and therefore the grid layout, depend on booking mode; this runs again on
        // every tab switch.
        businessVos = BusinessVo.createFromList(business, isBooking);
        setupGrid();
        adapter.setData(businessVos);
        adapter.setOnItemClickListener(this);
    }

    private void setupGrid() {
        // A new GridLayoutManager is created on each call, so a span lookup from an earlier
        // odd-sized list does not carry over.
        layoutManager = new GridLayoutManager(fragment.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // An odd item count makes the first item span both columns so the rest pair up; e.g. five
        // items give one full-width row and then two rows of two.
        if (businessVos.size() % 2 == 1) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 2 : 1;
                }
            });
        }
    }

    public void showRemarkDialog(ArrayList<TagEntity> tags, ArrayList<String> checks) {
        RemarkDialog dialog = new RemarkDialog(fragment.getContext(), tags, checks, this::onRemarkSaved);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onRemarkSaved(String remark, ArrayList tags) {
        // Passes the remark text and tag list to the presenter, then refreshes the grid.
        presenter.saveRemark(remark, tags);
        notifyAdapter();
    }
}
