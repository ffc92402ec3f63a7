/*
 * Shows a driver's profile, tags and evaluations in one scrolling list whose first item is a
 * header view. onAttach builds the component, injects the presenter and passes it the driver uuid
 * from the arguments. onResume and onPause start and stop the presenter's work. The presenter
 * calls back into the show and append methods, and reaching the end of the list asks it for more.
 */
package anda.travel.passenger.module.driverdetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.driverdetail.adapter.EvaluationAdapter;
import anda.travel.passenger.module.driverdetail.adapter.TagAdapter;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderEvaluationVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class DriverDetailFragment extends BaseFragment implements DriverDetailContract.View2 {
    private static final String KEY_DRIVER_UUID = "DRIVER_UUID";

    @Inject
    DriverDetailPresenter presenter;

    @BindView(R.id.refresh_view)
    ExRefreshView mRefreshView;

    private HeaderViewHolder headerHolder;

    private TagAdapter tagAdapter;
    private EvaluationAdapter evaluationAdapter;


    /**
     * The uuid travels in the arguments bundle so onAttach can read it. A fragment created without
     * this method has no arguments, so getArguments() returns null and onAttach would throw.
     */
    public static DriverDetailFragment newInstance(String driverUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DRIVER_UUID, driverUuid);
        DriverDetailFragment fragment = new DriverDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_driver_detail, container, false);
        ButterKnife.bind(this, mView);
        // initRefreshView must run before initHeader, because the header is added to the
        // evaluation adapter created there.
        initRefreshView();
        initHeader();
        return mView;
    }

    private void initRefreshView() {
        evaluationAdapter = new EvaluationAdapter(getContext());

        mRefreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshView.setAdapter(evaluationAdapter);
        mRefreshView.setEnabled(false);
        // onRefresh is left empty; only onLoadMore reaches the presenter.
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void initHeader() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_driver_header, mRefreshView,
                false);
        headerHolder = new HeaderViewHolder(headerView);
        tagAdapter = new TagAdapter(getContext());
        // Tags are laid out three per row.
        headerHolder.rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        headerHolder.rvTag.setAdapter(tagAdapter);
        // Attaching the header through the evaluation adapter keeps the profile and the
        // evaluations in one list.
        evaluationAdapter.addHeaderView(headerView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DriverDetailComponent component = DaggerDriverDetailComponent.builder().appComponent(Application.getAppComponent())
                .driverDetailModule(new DriverDetailModule(this)).build();
        // Injection has to come before the next line, which is the first use of the presenter
        // field.
        component.inject(this);

        // onAttach runs before onResume, so the uuid is set before subscribe first fetches with
        // it.
        presenter.setDriverUuid(getArguments().getString(KEY_DRIVER_UUID));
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
    public void showDriverInfo(DriverVO driver) {
        Glide.with(getContext()).load(driver.getFace()).into(headerHolder.ivMenuHead);
        headerHolder.tvName.setText(driver.getName());
        headerHolder.tvCompany.setText(driver.getCarBrandColor());
        headerHolder.tvCarNo.setText(driver.getPlateNumber());
        // Takes the order_count format string from mView's context. mView is assigned in
        // onCreateView, so this must not be called before the view exists.
        headerHolder.tvOrderNums.setText(mView.getContext().getString(R.string.order_count, driver.getOrderCount()));
        // The score is narrowed to float because RatingBar takes a float rating.
        headerHolder.rbDriver.setRating((float) driver.getScore());
    }

    @Override
    public void showTags(List<TagVO> tags) {
        tagAdapter.setData(tags);
    }

    @Override
    public void showEvaluations(List<OrderEvaluationVO> evas) {
        // An empty first page hides the evaluation title and leaves the adapter's data untouched.
        // Otherwise the adapter's data is set to the list.
        if (evas.size() <= 0) {
            headerHolder.tvEvaTitle.setVisibility(View.GONE);
        } else {
            evaluationAdapter.setData(evas);
        }
    }

    @Override
    public void appendEvaluations(List<OrderEvaluationVO> evas) {
        // An empty page sets the no-more-data flag on the refresh view. A non-empty one clears it
        // and appends the items after those already shown.
        if (evas.size() <= 0) {
            mRefreshView.setNoMoreData(true);
        } else {
            mRefreshView.setNoMoreData(false);
            evaluationAdapter.addAll(evas);
        }
    }

    /**
     * Holds the header's views, bound by ButterKnife from the inflated header layout in the
     * constructor.
     */
    class HeaderViewHolder {
        @BindView(R.id.iv_menu_head)
        CircleImageView ivMenuHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_order_nums)
        TextView tvOrderNums;
        @BindView(R.id.rb_driver)
        RatingBar rbDriver;
        @BindView(R.id.tv_eva_title)
        TextView tvEvaTitle;
        @BindView(R.id.rv_tag)
        RecyclerView rvTag;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
