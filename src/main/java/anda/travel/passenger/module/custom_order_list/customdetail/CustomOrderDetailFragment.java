/*
 * Shows the details of one order whose id arrives in the fragment arguments. On first view
 * creation it builds the Dagger component to obtain its presenter, inflates the layout and binds
 * the TextViews. It then asks the presenter to load the order, and the presenter calls back into
 * showOrderDetail, which fills the views. The presenter is subscribed in onStart and unsubscribed
 * in onStop, and the view bindings are released in onDestroyView.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.OrderDetailEntity;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.sql.Date;
import java.text.MessageFormat;

import javax.inject.Inject;

/**
 * 订单详情
 * A simple {@link Fragment} subclass.
 *
 */
public class CustomOrderDetailFragment extends BaseFragment implements CustomOrderDetailContract.View{

    /**
     * Set by the component's inject call in onCreateView, which must run before any presenter call
     * below.
     */
    @Inject CustomOrderDetailPresenter presenter;

    @BindView(R.id.tv_order_status)        TextView mTvOrderStatus;        //订单状态
    @BindView(R.id.tv_order_num)           TextView mTvOrderNum;           //订单编号
    @BindView(R.id.tv_use_car_time)        TextView mTvUseCarTime;         //用车时间
    @BindView(R.id.tv_passenger_num)       TextView mTvPassengerNum;       //乘车人数
    @BindView(R.id.tv_user_name)           TextView mTvUserName;           //联系人
    @BindView(R.id.tv_user_phone)          TextView mTvUserPhone;          //联系方式
    @BindView(R.id.tv_order_remark)        TextView mTvOrderRemark;        //备注信息

    Unbinder unbinder;

    /**
     * The "orderId" key must match the one read in onCreateView; a fragment created without these
     * arguments has a null getArguments() and fails there.
     */
    public static CustomOrderDetailFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        CustomOrderDetailFragment fragment = new CustomOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept across view recreation, so injection, inflation and the first binding
        // happen only once per fragment instance.
        if(mView==null){
            DaggerCustomOrderDetailComponent.builder()
                    .appComponent(Application.getAppComponent())
                    .module(new CustomOrderDetailModule(this))
                    .build().inject(this);
            mView = inflater.inflate(R.layout.fragment_custom_order_detail,container,false);
            ButterKnife.bind(this,mView);
        }
        // A null or empty id skips the load, leaving the layout's default text in place.
        String id = getArguments().getString("orderId");
        if(!TextUtils.isEmpty(id)){
            presenter.loadOrderDetail(id);
        }
        initData();
        // The Unbinder from this binding is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts and is paired with unSubscribe in onStop.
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
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    private void initData() {

    }

    @Override
    public void showOrderDetail(OrderDetailEntity data) {
        // Statuses 10, 20, 30 and 40 map to the same strings as in the list adapter; any other
        // value leaves the status text unchanged.
        switch (data.getMainStatus()){
            case 10:
                mTvOrderStatus.setText(getString(R.string.complain_status_do));
                break;
            case 20:
                mTvOrderStatus.setText(getString(R.string.following_up));
                break;
            case 30:
                mTvOrderStatus.setText(getString(R.string.order_completed));
                break;
            case 40:
                mTvOrderStatus.setText(getString(R.string.order_canceled));
                break;
        }
        if(!TextUtils.isEmpty(data.getSerialNum()))mTvOrderNum.setText(data.getSerialNum());
        // Both times are read as epoch milliseconds and joined by the pattern into one range, with
        // the depart date first.
        mTvUseCarTime.setText(MessageFormat.format("{0} 至 {1}",
                DateUtils.format(new Date(data.getDepartTime()),"yyyy-MM-dd"),
                DateUtils.format(new Date(data.getEndTime()),"yyyy-MM-dd")));
        // The count is followed by a suffix, so a passNum of 3 shows as "3人".
        mTvPassengerNum.setText(data.getPassNum()+"人");
        if(!TextUtils.isEmpty(data.getActualPassNam()))mTvUserName.setText(data.getActualPassNam());
        if(!TextUtils.isEmpty(data.getActualPassMob()))mTvUserPhone.setText(data.getActualPassMob());
        if(!TextUtils.isEmpty(data.getRemark()))mTvOrderRemark.setText(data.getRemark());
    }
}
