/*
 * Renders a cost total and a list of line items in one of two modes, chosen by whether an order
 * uuid was passed. With an order uuid, onResume asks the injected presenter to fetch the fare, and
 * the presenter calls back into showCost. Without one, onResume computes the total and the item
 * list directly from a FareEntity argument plus the schedule and driver fees. Injection happens in
 * onAttach and the list is set up in onCreateView. The pricing-rule link opens a web page when
 * user info exists, and otherwise hands the config url to LoginNavigator.
 */
package anda.travel.passenger.module.costdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.api.ServerUrls;
import anda.travel.passenger.AppConfig;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.data.entity.CostItemEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.SysConfigEntity;
import anda.travel.passenger.module.costdetail.adapter.CostItemAdapter;
import anda.travel.passenger.module.vo.CostItemsVO;
import anda.travel.passenger.module.vo.CostVO;
import anda.travel.passenger.util.user.LoginNavigator;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpHelper;
import anda.travel.utils.SpanTextBuilder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 费用明细
 */

public class CostDetailFragment extends BaseFragment implements CostDetailContract.View2 {
    private static final String ARG_CAR_TYPE = "CAR_TYPE";
    private static final String ARG_ORDER_UUID = "ORDER_UUID";
    private static final String ARG_COUPON_UUID = "KEY_COUPONUUID";
    private static final String ARG_FARE_ENTITY = "KEY_FARE_ENTITY";
    private static final String ARG_SCHEDULE_FARE = "KEY_SCHEDULEFARE";
    private static final String ARG_DRIVER_FEE = "KEY_DRIVER_FEE";
    /**
     * Both fields are filled in onAttach, so they are null until the fragment is attached.
     */
    @Inject CostDetailPresenter presenter;
    @Inject SpHelper sp;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.refresh_view)
    RecyclerView refreshView;
    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;
    @BindView(R.id.tvFaveType)
    TextView tvFaveType;

    private SysConfigEntity sysConfig;


    private CostItemAdapter adapter;
    /**
     * Null in fare mode; this decides the label, the description visibility and, in onResume, the
     * loading path.
     */
    private String orderUuid;
    private String carType;
    /**
     * Read from the arguments only in order mode during onResume; showCost adds a coupon row only
     * when this is non-null.
     */
    private String couponUuid;

    /**
     * String amount added to the local total; a null or empty value means no driver fee.
     */
    private String driverFee;

    /**
     * @param carType   车型uuid
     * @param orderUuid 订单uuid
     */
    public static CostDetailFragment newInstance(String carType, String orderUuid, String couponUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_CAR_TYPE, carType);
        args.putString(ARG_ORDER_UUID, orderUuid);
        args.putString(ARG_COUPON_UUID, couponUuid);
        CostDetailFragment costDetailFragment = new CostDetailFragment();
        costDetailFragment.setArguments(args);
        return costDetailFragment;
    }

    /**
     * 工厂方法
     *
     * @param carType     车型uuid
     * @param entity      {@link FareEntity}
     * @param scheduleFee 调度费
     * @return {@link CostDetailFragment}
     */
    public static CostDetailFragment newInstance(String carType, FareEntity entity, int scheduleFee) {
        Bundle args = new Bundle();
        args.putString(ARG_CAR_TYPE, carType);
        args.putSerializable(ARG_FARE_ENTITY, entity);
        args.putInt(ARG_SCHEDULE_FARE, scheduleFee);
        CostDetailFragment costDetailFragment = new CostDetailFragment();
        costDetailFragment.setArguments(args);
        return costDetailFragment;
    }

    /**
     * Fare mode with a driver fee, which must parse as a double when non-empty because onResume
     * adds it with Double.valueOf.
     */
    public static CostDetailFragment newInstance(String carType, FareEntity entity, int scheduleFee, String driverFee) {
        Bundle args = new Bundle();
        args.putString(ARG_CAR_TYPE, carType);
        args.putSerializable(ARG_FARE_ENTITY, entity);
        args.putInt(ARG_SCHEDULE_FARE, scheduleFee);
        args.putString(ARG_DRIVER_FEE, driverFee);
        CostDetailFragment costDetailFragment = new CostDetailFragment();
        costDetailFragment.setArguments(args);
        return costDetailFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_costdetail, container, false);
        ButterKnife.bind(this, mView);
        // Only the order uuid and car type are read here; the other arguments are read in
        // onResume.
        this.orderUuid = getArguments().getString(ARG_ORDER_UUID);
        this.carType = getArguments().getString(ARG_CAR_TYPE);
        setupViews();
        return mView;
    }

    private void setupViews() {
        adapter = new CostItemAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
        // Only a null orderUuid shows the description and the valuation label, whereas onResume
        // tests orderUuid for empty.
        if (orderUuid == null) {
            this.tvDescription.setVisibility(View.VISIBLE);
        }
        this.tvFaveType.setText((orderUuid == null) ? R.string.valuation_fare : R.string.cost_detail);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach, with the module built around this fragment.
        // Injection must finish here, before onResume uses the presenter.
        DaggerCostDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .costDetailModule(new CostDetailModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe does nothing in CostDetailPresenter; loading starts with the calls below.
        presenter.subscribe();
        // Order mode re-reads the coupon uuid and fetches the costs on every resume, so returning
        // to the screen reloads them.
        if (!TextUtils.isEmpty(orderUuid)) {
            couponUuid = getArguments().getString(ARG_COUPON_UUID);
            presenter.loadCost(carType, orderUuid, couponUuid);
        } else {
            FareEntity fareEntity = (FareEntity) getArguments().getSerializable(ARG_FARE_ENTITY);
            int scheduleFare = getArguments().getInt(ARG_SCHEDULE_FARE);
            driverFee = getArguments().getString(ARG_DRIVER_FEE);

            if (fareEntity != null) {
                // A missing coupon amount counts as zero discount.
                double money = fareEntity.getCouponMoney() == null ? 0.0 : fareEntity.getCouponMoney().doubleValue();
                // Example: total fare 30, scheduleFare 5, driverFee "10" and coupon 8 give 30 + 5
                // + 10 - 8 = 37. That figure is formatted and followed by 元.
                SpanTextBuilder
                        .of(MoneyUtils.format(fareEntity.getTotalFare() + scheduleFare + (TextUtils.isEmpty(driverFee) ? 0 : Double.valueOf(driverFee)) - money) + "")
                        .append("元")
                        .size(13, getContext())
                        .into(tvMoney);

                // Without server items the total is still shown, but the list is not set; the fee
                // and coupon rows are added only together with the server items.
                if (fareEntity.getCostItemBean() != null) {
                    List<CostItemsVO> list = new ArrayList<>();
                    for (CostItemEntity costItemBean : fareEntity.getCostItemBean()) {
                        list.add(CostItemsVO.createFrom(costItemBean));
                    }

                    // Extra rows follow the server items in a fixed order: schedule fee, then
                    // driver fee, then coupon. The coupon row's cost is negative and flagged with
                    // isCounpon 1.
                    if (scheduleFare != 0) {
                        CostItemsVO item = new CostItemsVO();
                        item.setCost(MoneyUtils.format((double) scheduleFare));
                        item.setIsCounpon(0);
                        item.setItem("调度费");
                        list.add(item);
                    }

                    if (!TextUtils.isEmpty(driverFee)) {
                        CostItemsVO item = new CostItemsVO();
                        item.setCost(driverFee);
                        item.setIsCounpon(0);
                        item.setItem("司导服务费");
                        list.add(item);
                    }

                    if (fareEntity.getCouponMoney() != null) {
                        CostItemsVO item = new CostItemsVO();
                        item.setCost("-" + MoneyUtils.toMoneyString(fareEntity.getCouponMoney()));
                        item.setIsCounpon(1);
                        item.setItem("优惠券抵扣");
                        list.add(item);
                    }

                    adapter.setData(list);
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @OnClick(R.id.tv_goto_price)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_goto_price) {
            if (UserManager.getInstance().getUserInfo() != null) {
                // Example: rule url + "?busiUuid=<carType>&appid=<APP_ID>&isDriver=1", with
                // "&orderUuid=<uuid>" appended only when an order uuid exists.
                H5Activity.actionStart(getContext(), H5Type.PRICING_RULE,
                        UserManager.getInstance().getUserInfo().getPriceRuleUrl()
                                + "?busiUuid=" + carType
                                + "&appid=" + AppConfig.APP_ID
                                + "&isDriver=1"
                                + (orderUuid == null ? "" : "&orderUuid=" + orderUuid)
                );
            } else {
                LoginNavigator.getInstance().load(ServerUrls.getConfigUrl());
            }
        }

    }

    @Override
    public void showCost(CostVO vo) {
        // The coupon row is added to the VO's own item list, so the adapter shows it last; this
        // relies on couponUuid having been set in onResume.
        if (couponUuid != null) {
            CostItemsVO item = new CostItemsVO();
            item.setCost("-" + MoneyUtils.toMoneyString(vo.getCouponMoney()));
            item.setIsCounpon(1);
            item.setItem("优惠券抵扣");
            vo.getCostItems().add(item);
        }
        // Example: total 50 with coupon 12 shows 38 formatted, and a null coupon subtracts
        // nothing. Unlike fare mode, no 元 is appended.
        tvMoney.setText(MoneyUtils.format(vo.getTotalFare() - (vo.getCouponMoney() == null ? 0.00 : vo.getCouponMoney().doubleValue())) + "");
        adapter.setData(vo.getCostItems());
    }


}
