/*
 * Shows the user's coupons in a pull-to-refresh list and forwards refresh and load-more gestures
 * to CouponPresenter, which calls back into showCoupons and showMoreCoupons. Dagger injects the
 * presenter in onAttach, before the view exists. The presenter subscribes in onResume and
 * unsubscribes in onPause. A footer linking to the activity center is added once paging returns an
 * empty page, and it is removed whenever a new first page is shown. The header button and the body
 * buttons open the custom, activity center and redeem screens.
 */
package anda.travel.passenger.module.coupon;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.coupon.adapter.CouponAdapter;
import anda.travel.passenger.module.custom.CustomActivity;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

public class CouponFragment extends BaseFragment implements CouponContract.View2 {

    @Inject
    CouponPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView mRefreshView;
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.tv_to_activity_center)
    TextView tvToActivityCenter;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Inflated once for each view and kept so the same instance can be added to and removed from
     * the adapter.
     */
    private View footerView;
    private CouponAdapter adapter;
    Unbinder unbinder;

    public static CouponFragment newInstance() {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is the base class field. ButterKnife binds the annotated views against it, and the
        // returned unbinder is released in onDestroyView.
        mView = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initRecyclerView();
        initListeners();
        return mView;
    }

    private void initRecyclerView() {
        adapter = new CouponAdapter(getContext());
        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(adapter);
        // The refresh view is passed only to supply layout params. With attachToRoot false, the
        // footer stays detached until addFooterView.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_coupon, mRefreshView, false);
        footerView.findViewById(R.id.tv_goto).setOnClickListener(this::goToActivityCenter);
    }

    private void goToActivityCenter(View view) {
        ActCenterActivity.start(getContext());
    }

    private void initListeners() {
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });

        headView.setRightImageVisibility(true);
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClick() {
                CustomActivity.start(getContext());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component here sets presenter before onResume calls subscribe. The module
        // receives this fragment, and the component's view provider draws the View2 from it.
        DaggerCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unSubscribe in onPause, so loading follows the fragment's visible lifetime.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showCoupons(List<CouponVO> list) {
        // An empty first page hides the list and shows the empty-state layout. A non-empty page
        // replaces the adapter data and drops any end-of-list footer left from earlier paging.
        if (list.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            mRefreshView.setVisibility(View.VISIBLE);
            adapter.setData(list);
            adapter.removeFooterView(footerView);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreCoupons(List<CouponVO> list) {
        // An empty page is treated as the end of the list. The footer is appended and the refresh
        // view is marked as having no more data. Otherwise the load-more indicator is cleared and
        // the items are appended.
        if (list.size() <= 0) {
            adapter.addFooterView(footerView);
            adapter.notifyDataSetChanged();
            mRefreshView.setNoMoreData(true);
        } else {
            mRefreshView.setLoadingMore(false);
            adapter.addAll(list);
        }
    }

    @OnClick({R.id.tv_to_activity_center, R.id.ll_redeem_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_activity_center:
                ActCenterActivity.start(getContext());
                break;
            case R.id.ll_redeem_coupon:
                RedeemCouponActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings because the fragment can outlive its view.
        unbinder.unbind();
    }
}
