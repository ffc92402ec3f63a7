/*
 * Drives the home panel's views from calls by SpecialHomePresenter and SpecialHomeFragment:
 * address, time, fee and notice texts, the now/booking tab and the airport dialog. Clicks go the
 * other way: they open the address picker or the time wheel, or tell the presenter. Clicks are
 * ignored while the fragment reports isBtnBuffering. The holder keeps the last shown booking time
 * so the time wheel opens on it, and it keeps the airport dialog so at most one is open.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.airport.selectcity.AirportSelectCityActivity;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.view.dialog.AirportSelectDialog;
import anda.travel.passenger.view.dialog.DateTimeWheelDialog;
import anda.travel.utils.DateUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 首页：专车的起终点、用车时间（现在/预约）与机场选择
 */
public class SpecialHomeHolder {

    private final View rootView;
    private final SpecialHomePresenter presenter;
    private final SpecialHomeFragment fragment;
    /**
     * Last time passed to setBookTime, 0 for none; it seeds the DateTimeWheelDialog.
     */
    private long bookTime;
    private AirportSelectDialog airportDialog;

    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlBookingTab;
    @BindView(R.id.tv_home_time)
    TextView mTvHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvDestAddress;
    @BindView(R.id.tv_home_schedule_fare)
    TextView mTvScheduleFare;
    @BindView(R.id.tv_home_order)
    TextView mTvHomeOrder;
    @BindView(R.id.tv_home_message)
    TextView mTvHomeMessage;

    public SpecialHomeHolder(View rootView, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Views must be bound before the tab setup below uses mTlBookingTab.
        ButterKnife.bind(this, rootView);
        mTlBookingTab.setTabData(fragment.getResources().getStringArray(R.array.taxi_booking_tab));
        mTlBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Same switch as the confirm panel: tab 0 is "now", tab 1 is booking.
                if (position == 0) {
                    presenter.onMapDragStart();
                } else {
                    presenter.onMapDragEnd();
                }
                // The time line is visible only on the booking tab.
                mTvHomeTime.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void showAddress(AddressVO address) {
        // A null address clears the origin text.
        mTvOriginAddress.setText(address == null ? "" : address.getTitle());
    }

    void showStartText(String text) {
        mTvOriginAddress.setText(text);
    }

    void showEndText(String text) {
        mTvDestAddress.setText(text);
    }

    /**
     * While the map centre is being resolved the origin shows the prompt instead of a stale address.
     */
    void showAddressLoading(boolean loading) {
        // false changes nothing.
        if (loading) mTvOriginAddress.setText(R.string.hint_origin_address);
    }

    /**
     * @param tip scheduling fee text such as "5元"; null or empty hides the line
     */
    void showTip(String tip) {
        mTvScheduleFare.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        // Example: "5元" shows the schedule-fee title, a space and 5元.
        mTvScheduleFare.setText(TextUtils.isEmpty(tip) ? "" : fragment.getString(R.string.dialog_title_schedule) + " " + tip);
    }

    void setBookTime(long bookTime) {
        this.bookTime = bookTime;
        // 0 or less clears the text, which is how reset drops the time.
        mTvHomeTime.setText(bookTime > 0 ? DateUtils.formatTime(bookTime) : "");
    }

    void setBookingTab(boolean isBooking) {
        int tab = isBooking ? 1 : 0;
        // Only a different tab is set, but the time line's visibility is set either way, so it
        // follows isBooking even when the tab was already right.
        if (mTlBookingTab.getCurrentTab() != tab) {
            mTlBookingTab.setCurrentTab(tab);
        }
        mTvHomeTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
    }

    void showHomeTab(boolean bookingState) {
        setBookingTab(bookingState);
    }

    /**
     * @param fee scheduling fee in yuan; 0 hides the line
     */
    void showScheduleFare(int fee) {
        mTvScheduleFare.setVisibility(fee > 0 ? View.VISIBLE : View.GONE);
        // Example: 10 shows the title, a space and 10元; 0 or less hides and clears the line.
        mTvScheduleFare.setText(fee > 0 ? fragment.getString(R.string.dialog_title_schedule) + " " + fee + "元" : "");
    }

    /**
     * Airports to start from: the chosen one becomes the origin.
     */
    void showAirports(ArrayList<AirportEntity> airports) {
        showAirportDialog(airports, 0);
    }

    /**
     * Airports to go to: the chosen one becomes the destination.
     */
    void showAirportOptions(ArrayList<AirportEntity> options) {
        showAirportDialog(options, 1);
    }

    /**
     * type 0 is used for the origin and 1 for the destination; it is passed back to the presenter
     * and picks the origin or destination city address type.
     */
    private void showAirportDialog(ArrayList<AirportEntity> airports, int type) {
        // No airports means the city is not served: a toast is shown and no dialog opens.
        if (airports == null || airports.isEmpty()) {
            fragment.toast(R.string.city_not_open);
            return;
        }
        // A dialog still open from an earlier call is closed first.
        if (airportDialog != null && airportDialog.isShowing()) {
            airportDialog.dismiss();
        }
        // The first airport's city labels the dialog as "city>", or nothing when it has no city.
        String city = airports.get(0).getCity();
        // Picking an airport reports it with the same type; the other callback opens the airport
        // city picker for the origin or the destination.
        airportDialog = new AirportSelectDialog(fragment.getContext(), airports, 0, TextUtils.isEmpty(city) ? "" : city + ">",
                (index, airport) -> presenter.onAirportSelected(type, airport),
                () -> AirportSelectCityActivity.start(fragment.getContext(),
                        type == 0 ? AddressType.AIRPORT_CITY_ORIGIN : AddressType.AIRPORT_CITY_DEST));
        airportDialog.show();
    }

    /**
     * A notice about the passenger's unfinished order; null or empty hides it.
     */
    void showHomeOrder(String text) {
        // The text is set even when empty, so a hidden notice holds no old text.
        mTvHomeOrder.setText(text);
        mTvHomeOrder.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * A message for the home page; null or empty hides it.
     */
    void showHomeMessage(String text) {
        mTvHomeMessage.setText(text);
        mTvHomeMessage.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    void reset() {
        // Returns to a blank trip: the destination is cleared, the booking time is dropped, the
        // tab goes back to now with the time line hidden, and the fee line is hidden. The origin
        // text is kept.
        mTvDestAddress.setText("");
        setBookTime(0);
        setBookingTab(false);
        showScheduleFare(0);
    }

    @OnClick({R.id.tv_home_origin_address, R.id.tv_home_dest_address, R.id.tv_home_time, R.id.iv_home_locate})
    public void onClick(View view) {
        // All four clicks are dropped while fragment.isBtnBuffering() is true.
        if (fragment.isBtnBuffering()) return;
        switch (view.getId()) {
            case R.id.tv_home_origin_address:
                SelectAddressActivity.startWithType(fragment.getContext(), AddressType.ORIGIN);
                break;
            case R.id.tv_home_dest_address:
                SelectAddressActivity.startWithType(fragment.getContext(), AddressType.DESTINATION);
                break;
            case R.id.tv_home_time:
                // The wheel opens on the current bookTime, and the chosen value comes back through
                // onBookTimeSelected.
                new DateTimeWheelDialog(fragment.getContext(), fragment.getString(R.string.select_start_time),
                        bookTime, this::onBookTimeSelected).show();
                break;
            case R.id.iv_home_locate:
                presenter.refreshCurrentLocation();
                break;
        }
    }

    private void onBookTimeSelected(long timestamp) {
        // The holder's text and bookTime update before the presenter hears of the new time.
        setBookTime(timestamp);
        presenter.onTimeChanged(timestamp);
    }
}
