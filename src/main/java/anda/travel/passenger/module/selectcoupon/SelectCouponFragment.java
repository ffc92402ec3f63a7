/*
 * Shows a pull-to-refresh list of an order's coupons and reports the chosen coupon when it is
 * destroyed. onAttach builds the component, injects the presenter and passes it the arguments from
 * newInstance. onCreateView binds the list and routes refresh and load-more gestures to the
 * presenter, and onResume and onPause call subscribe and unSubscribe. Results come back through
 * replaceCoupons, appendCoupons and showCouponNum, which all write into the adapter. On destroy,
 * the adapter's selected uuid is posted on the default EventBus.
 */
package anda.travel.passenger.module.selectcoupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.event.EventMessage;
import anda.travel.passenger.module.selectcoupon.adapter.CouponAdapter;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectCouponFragment extends BaseFragment implements SelectCouponContract.View2 {

    @Inject
    SelectCouponPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView mRefreshView;

    private CouponAdapter adapter;

    /**
     * The three values are stored under the same keys that initAdapter and onAttach read back, and
     * a null argument reaches the adapter and presenter as null.
     */
    public static SelectCouponFragment newInstance(String param1, String param2, String param3) {
        SelectCouponFragment fragment = new SelectCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CAR_TYPE", param1);
        bundle.putString("KEY_ORDER_UUID", param2);
        bundle.putString("COUPON_UUID", param3);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_coupon, container, false);
        ButterKnife.bind(this, mView);
        initAdapter();
        initRefreshView();
        return mView;
    }

    private void initAdapter() {
        // The adapter receives the incoming coupon uuid, and onDestroy later reads its selected
        // uuid back.
        adapter = new CouponAdapter(getContext(), getArguments().getString("COUPON_UUID"));
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(adapter);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshView() {
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshCoupons();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMoreCoupons();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView and onResume use presenter, and initParams
        // must precede subscribe because the first request reads the stored order uuid.
        DaggerSelectCouponComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setSelectCouponModule(new SelectCouponModule(this))
                .build().inject(this);
        presenter.initParams(getArguments().getString("CAR_TYPE"),
                getArguments().getString("KEY_ORDER_UUID"),
                getArguments().getString("COUPON_UUID"));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, carrying whatever uuid the adapter currently reports as selected.
        EventBus.getDefault().post(new EventMessage(100, adapter.getSelectedUuid()));
    }

    @Override
    public void replaceCoupons(List<CouponVO> couponList) {
        adapter.setData(couponList);
    }

    @Override
    public void appendCoupons(List<CouponVO> couponList) {
        //更新数据列表
        if (couponList.size() <= 0) {
            mRefreshView.setNoMoreData(true);
        } else {
            mRefreshView.setNoMoreData(false);
            adapter.addCoupons(couponList);
        }
    }

    @Override
    public void showCouponNum(int couponNum) {
        adapter.setInvoiceCount(couponNum);
    }
}
