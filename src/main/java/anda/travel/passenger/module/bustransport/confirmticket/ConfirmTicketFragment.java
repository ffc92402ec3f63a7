/*
 * Shows one intercity bus trip in two modes: buying seats on a route, or viewing an existing
 * order. onCreateView reads the arguments, fills the shared text views from whichever bean is
 * present, and toggles between the seat picker with buy bar and the seat count with refund button.
 * User actions go to the injected presenter, which answers through the ConfirmTicketView
 * callbacks. A successful payment, reported by showOrderCreated or by an EventBus PayEvent, sets
 * paid and reloads the order so the screen switches to order mode. seatCount, totalPrice and
 * routeBean are the state shared by the picker, the pay dialog and order placement.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.adapter.OnItemClickListener;
import anda.travel.passenger.R;
import anda.travel.passenger.a.PayHelper;
import anda.travel.passenger.manager.PayType;
import anda.travel.passenger.core.WechatPayLauncher;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusOrderDetailEntity;
import anda.travel.passenger.data.entity.BusTransportRouteBean;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.view.dialog.BusPayDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmTicketFragment extends BaseFragment implements OnItemClickListener, ConfirmTicketContract.ConfirmTicketView {


    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_origin_city)
    TextView tvOriginCity;
    @BindView(R.id.tv_origin_city_address)
    TextView tvOriginCityAddress;
    @BindView(R.id.tv_dest_city)
    TextView tvDestCity;
    @BindView(R.id.tv_dest_city_address)
    TextView tvDestCityAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_remain_count)
    TextView tvRemainCount;
    @BindView(R.id.tv_apply_for_refund)
    TextView tvApplyForRefund;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private SeatCountAdapter seatAdapter;

    /**
     * ConfirmTicketActivity uses these same keys for its Intent extras.
     */
    public static final String KEY_BUS_ROUTE_BEAN = "KEY_BUS_ROUTE_BEAN";
    public static final String KEY_BUS_ORDER_BEAN = "KEY_BUS_ORDER_BEAN";

    /**
     * Each factory sets only one of the two keys; onCreateView tells the modes apart by which bean
     * is non-null.
     */
    public static ConfirmTicketFragment newInstance(BusTransportRouteBean busRouteBean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BUS_ROUTE_BEAN, busRouteBean);
        ConfirmTicketFragment fragment = new ConfirmTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ConfirmTicketFragment newInstance(BusOrderDetailEntity busOrderbean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BUS_ORDER_BEAN, busOrderbean);
        ConfirmTicketFragment fragment = new ConfirmTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * routeBean is non-null in purchase mode and orderDetail in order mode; after a purchase,
     * showOrderDetail also sets orderDetail.
     */
    private BusTransportRouteBean routeBean;
    private BusOrderDetailEntity orderDetail;
    /**
     * Starts at 1, so the total shown before any tap is one seat's price; picks range from 1 to 20
     * and are never accepted above the route's remaining tickets.
     */
    private Integer seatCount = 1;
    /**
     * Recomputed by updateTotal and handed to BusPayDialog as the amount to pay.
     */
    private double totalPrice;

    @javax.inject.Inject
    ConfirmTicketPresenterImpl presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.ll_seats)
    RelativeLayout llSeats;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_seats)
    TextView tvSeats;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Set once a payment succeeds; ConfirmTicketActivity checks it in finish().
     */
    public boolean paid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // presenter is already injected here, because onAttach runs before onCreateView.
        mView = inflater.inflate(R.layout.fragment_confirm_ticket, container, false);
        ButterKnife.bind(this, mView);
        routeBean = (BusTransportRouteBean) getArguments().getSerializable(KEY_BUS_ROUTE_BEAN);
        orderDetail = (BusOrderDetailEntity) getArguments().getSerializable(KEY_BUS_ORDER_BEAN);
        // The route wins when both beans are present; with neither, the views keep their layout
        // defaults but the presenter is still asked to load.
        if (routeBean != null || orderDetail != null) {
            setupContent();
        }
        presenter.loadCurrentTicketInfo();
        // Registered per view and unregistered in onDestroyView, so registrations stay balanced
        // when the view is recreated.
        EventBus.getDefault().register(this);
        return mView;
    }

    /**
     * Purchase mode builds the seat picker before updateTotal, which reads routeBean's price.
     */
    private void setupContent() {
        if (routeBean != null) {
            headView.setTitle("确认订单");
            initSeatList();
            showRouteInfo();
            updateTotal(seatCount);
        } else {
            headView.setTitle("订单详情");
            showOrderInfo();
        }

    }

    private void showRouteInfo() {
        fillRouteInfo();
    }

    private void showOrderInfo() {
        tvOriginCity.setText(orderDetail.getOriginCity());
        tvDestCity.setText(orderDetail.getDestCity());
        tvOriginCityAddress.setText(orderDetail.getOriginStation());
        tvDestCityAddress.setText(orderDetail.getDestStation());
        // The millisecond depart time is wrapped in a java.sql.Date, a subclass of java.util.Date,
        // and the same instant is formatted twice: once as a date, once as a time.
        tvDate.setText(DateUtils.format(new Date(orderDetail.getDepartTime()), "yyyy-MM-dd"));
        tvTime.setText(DateUtils.format(new Date(orderDetail.getDepartTime()), "HH:mm"));
        // In order mode the remaining-count view becomes a contact link; onViewClicked recognises
        // it by this exact text.
        SpanTextBuilder.of("联系客服")
                .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                .into(tvRemainCount);

        SpanTextBuilder.of("单价").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append(" ￥" + orderDetail.getPrice())
                .color(ContextCompat.getColor(getContext(), R.color.light_primary_color))
                .into(tvPrice);
        // Order mode hides the picker and buy bar, and shows the booked seat count and the refund
        // button.
        recyclerView.setVisibility(View.GONE);
        llBuy.setVisibility(View.GONE);
        tvApplyForRefund.setVisibility(View.VISIBLE);
        llSeats.setVisibility(View.VISIBLE);
        tvSeats.setText(orderDetail.getPassSeat() + "人");
        //2000 待出行 3000 已结束 9000 退款
        switch (orderDetail.getStatus()) {
            case 2000:
                tvApplyForRefund.setText("申请退票");
                tvApplyForRefund.setEnabled(true);
                imgStatus.setVisibility(View.GONE);
                break;
            case 3000:
                tvApplyForRefund.setText("发车时间已过");
                tvApplyForRefund.setEnabled(false);
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.keyun_icon_yifache);
                break;
            case 9000:
                tvApplyForRefund.setText("已退票");
                tvApplyForRefund.setEnabled(false);
                imgStatus.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.drawable.keyun_icon_yituipiao);
                break;
        }

    }

    /**
     * Also called by showRouteDetail with fresh route data, so it resets every visibility back to
     * purchase mode.
     */
    private void fillRouteInfo() {
        tvOriginCity.setText(routeBean.getOriginCity());
        tvDestCity.setText(routeBean.getDestCity());
        tvOriginCityAddress.setText(routeBean.getOriginStation());
        tvDestCityAddress.setText(routeBean.getDestStation());
        tvDate.setText(DateUtils.format(new Date(routeBean.getDepartTime()), "yyyy-MM-dd"));
        tvTime.setText(DateUtils.format(new Date(routeBean.getDepartTime()), "HH:mm"));
        // Builds "剩余 N张" with N highlighted; for example, 5 remaining tickets shows as 剩余 5张.
        SpanTextBuilder.of("剩余 ")
                .color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append("" + routeBean.getRemindTicket())
                .color(ContextCompat.getColor(getContext(), R.color.accent_color))
                .append("张")
                .color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .into(tvRemainCount);

        SpanTextBuilder.of("单价").color(ContextCompat.getColor(getContext(), R.color.text_aid_minor))
                .append(" ￥" + routeBean.getPrice())
                .color(ContextCompat.getColor(getContext(), R.color.light_primary_color))
                .into(tvPrice);
        llBuy.setVisibility(View.VISIBLE);
        tvApplyForRefund.setVisibility(View.GONE);
        llSeats.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    private void initSeatList() {
        seatAdapter = new SeatCountAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seatAdapter);
        List<Integer> list = new ArrayList<>();
        // Offers seat counts 1 through 20 regardless of remaining tickets; selectSeats enforces
        // the real limit.
        for (int i = 1; i < 21; i++) {
            list.add(i);
        }
        seatAdapter.setData(list);
        seatAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(int position, View view, Object object) {
        // The clicked item is the Integer seat count from the list built in initSeatList.
        selectSeats(position, view, (Integer) object);
    }

    public void selectSeats(int position, View view, Integer object) {
        // With 3 tickets left, tapping 5 only shows the toast: seatCount, the highlighted item and
        // the total all stay unchanged.
        if (object > routeBean.getRemindTicket()) {
            toast("剩余座位数不足");
            return;
        }
        this.seatCount = object;
        seatAdapter.setSelected(position);
        seatAdapter.notifyDataSetChanged();
        updateTotal(seatCount);
    }

    private void updateTotal(int count) {
        // Price times seat count: a price of 35.5 with 2 seats gives 71.0. routeBean must be
        // non-null here, so only purchase-mode paths call this.
        totalPrice = Double.valueOf(routeBean.getPrice()) * count;
        tvTotalMoney.setText("￥" + MoneyUtils.format(totalPrice));
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on each attach and injects the presenter field; the module
        // receives this fragment as its view.
        DaggerConfirmTicketComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new ConfirmTicketModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's subscription follows the visible lifecycle: started in onStart, released
        // in onStop.
        presenter.subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the presenter a fresh bean holding only uuid, remaining tickets, cities, stations,
     * depart time and price; routeBean itself is never passed out.
     */
    private BusTransportRouteBean copyRouteBean() {
        BusTransportRouteBean copyBusTransportRouteBean = new BusTransportRouteBean();
        copyBusTransportRouteBean.setUuid(routeBean.getUuid());
        copyBusTransportRouteBean.setRemindTicket(routeBean.getRemindTicket());
        copyBusTransportRouteBean.setOriginCity(routeBean.getOriginCity());
        copyBusTransportRouteBean.setOriginStation(routeBean.getOriginStation());
        copyBusTransportRouteBean.setDestCity(routeBean.getDestCity());
        copyBusTransportRouteBean.setDestStation(routeBean.getDestStation());
        copyBusTransportRouteBean.setDepartTime(routeBean.getDepartTime());
        copyBusTransportRouteBean.setPrice(routeBean.getPrice());
        return copyBusTransportRouteBean;
    }

    @OnClick({R.id.tv_pay, R.id.tv_apply_for_refund, R.id.tv_remain_count})
    public void onViewClicked(View view) {
        // Drops clicks that isBtnBuffering reports as coming too soon after a previous one.
        if (isBtnBuffering()) return;
        switch (view.getId()) {
            case R.id.tv_remain_count:
                // Only the order-mode text triggers a call; in purchase mode this view shows the
                // remaining count and a click does nothing.
                if ("联系客服".equals(tvRemainCount.getText().toString())) {
                    CallUtil.call(getContext(), getResources().getString(R.string.app_config_bus_phone));
                }
                break;
            case R.id.tv_pay:
                // Checked again at pay time because showRouteDetail may have replaced routeBean
                // with a lower remaining count since the seats were picked.
                if (seatCount > routeBean.getRemindTicket()) {
                    new ConfirmDialog(getContext(), null, "剩余座位数不足，请重新选择", "确定")
                            .setConfirmListener(BaseDialog::dismiss)
                            .show();
                    return;
                }
                // The pay dialog is not opened here; it opens only when the presenter later calls
                // showPassenger.
                presenter.loadRouteDetail(copyRouteBean());
                break;
            case R.id.tv_apply_for_refund:
                // Guards the refund path when no order has been loaded.
                if (orderDetail == null) {
                    return;
                }
                // The dialog body shows the order's remark; confirming goes through
                // refundConfirmed, which dismisses the dialog before requesting the refund.
                new TwoButtonDialog(getContext(), "确定要退票吗？", orderDetail
                        .getRemark())
                        .setConfirmListener(this::refundConfirmed)
                        .setCancelListener(BaseDialog::dismiss)
                        .show();
                break;
        }
    }

    private void refundConfirmed(BaseDialog dialog) {
        dialog.dismiss();
        presenter.refundTicket(orderDetail.getUuid());
    }

    @Override
    public void showPassenger(PassengerEntity passengerEntity) {
        // Opens the payment dialog with the current totalPrice; the PayType the user chooses comes
        // back to startPay.
        new BusPayDialog(getContext(), passengerEntity, totalPrice,
                payType -> startPay(payType)).show();
    }

    private void startPay(PayType payType) {
        // All three methods receive the route uuid, the seat count and a fresh snapshot; any other
        // PayType is ignored.
        switch (payType) {
            case BALANCE_PAY:
                presenter.placeOrder(routeBean.getUuid(), seatCount, copyRouteBean());
                break;
            case WECHAT_PAY:
                presenter.payByWechat(routeBean.getUuid(), seatCount, copyRouteBean());
                break;
            case ALI_PAY:
                presenter.payByAlipay(routeBean.getUuid(), seatCount, copyRouteBean());
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(BusOrderDetailEntity busOrderDetailEntity) {
        // This is how a completed purchase turns the screen into order details, since
        // showOrderInfo hides the buy controls.
        orderDetail = busOrderDetailEntity;
        showOrderInfo();
    }

    @Override
    public void showRefundSuccess() {
        toast("退票成功");
        // Reloads the order so its status and refund button reflect the refund.
        presenter.loadOrder();
    }

    @Override
    public void showErrorMessage(String error) {
        new ConfirmDialog(getContext(), null, error, "确定")
                .setConfirmListener(BaseDialog::dismiss)
                .show();
    }

    @Override
    public void showToast(String s) {
        // A null text leaves tvIntroduce unchanged; on API 24 and above, the fromHtml overload
        // that takes a flag is used.
        if (s != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvIntroduce.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvIntroduce.setText(Html.fromHtml(s));
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Only purchase mode reacts, by querying the route again by uuid; in order mode this does
        // nothing.
        if (routeBean != null) {
            presenter.queryRouteByUuid(routeBean.getUuid());
        }
    }

    @Override
    public void showRouteDetail(BusTransportRouteBean routeDetail) {
        // Replacing routeBean keeps the current seatCount, so the total is recomputed at the new
        // price.
        this.routeBean = routeDetail;
        fillRouteInfo();
        updateTotal(seatCount);
    }

    @Override
    public void showOrderCreated() {
        toast("支付成功");
        // Balance payment completes here directly, while the Wechat and Alipay paths set paid in
        // onPayEvent.
        paid = true;
        presenter.loadOrder();
    }

    @Override
    public void showWechatPay(WechatEntity wechatEntity) {
        // paid is not set here; only showOrderCreated or onPayEvent set it.
        WechatPayLauncher.getInstance(getContext().getApplicationContext()).pay(wechatEntity, 1);
    }

    @Override
    public void showAlipayPay(String orderId) {
        PayHelper.getInstance().pay(getActivity(), orderId, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        // Only events whose type is 1 are handled, and 1 is also the value passed to both pay
        // launchers above; delivery on the main thread lets the presenter call touch views.
        if (payEvent.type == 1) {
            paid = true;
            presenter.loadOrder();
        }
    }
}
