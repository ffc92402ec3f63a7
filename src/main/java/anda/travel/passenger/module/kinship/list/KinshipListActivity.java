/*
 * Screen listing the passenger's kinship payment links, both those who pay for the passenger and
 * those the passenger pays for, with a low-balance notice above them. onCreate binds the views,
 * gets its presenter from the kinship list component with this activity as the view, then asks the
 * presenter to check the balance. Each onResume resubscribes the presenter, which reloads the
 * list, and onStop unsubscribes it. The presenter calls back into showKinshipList and
 * setNoticeVisible, while pull-to-refresh and taps lead to a reload or to the detail, bind,
 * recharge or help pages.
 */
package anda.travel.passenger.module.kinship.list;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.module.kinship.bind.KinshipBindActivity;
import anda.travel.passenger.module.kinship.detail.KinshipDetailActivity;
import anda.travel.passenger.module.kinship.list.di.DaggerKinshipListComponent;
import anda.travel.passenger.module.kinship.list.di.KinshipListModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.module.wallet.recharge.RechargeActivity;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

public class KinshipListActivity extends BaseActivity implements KinshipListContract.View2 {

    @Inject
    KinshipListPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.ll_noice)
    LinearLayout mLlNoice;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_why)
    TextView mTvWhy;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.swipeView)
    SwipeRefreshLayout swipeView;


    /**
     * Created in onCreate and given tv_empty as its empty view before it is attached to the list.
     */
    KinshipListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, KinshipListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_list);
        ButterKnife.bind(this);
        // Injection has to finish before presenter.start() below, otherwise presenter is still
        // null; the module receives this activity as the view the presenter calls back.
        DaggerKinshipListComponent.builder().appComponent(Application.getAppComponent())
                .module(new KinshipListModule(this))
                .build().inject(this);

        adapter = new KinshipListAdapter(this);
        adapter.setEmptyView(mTvEmpty);

        adapter.setOnItemClickListener(R.id.lay_item, this::onItemClick);
        mRecList.setAdapter(adapter);
        mHeadView.setOnRightClickListener(this::openBindPage);
        // Only checks the balance; the list itself is first loaded by subscribe() in onResume,
        // which runs after onCreate.
        presenter.start();

        // A pull reloads the list; showKinshipList stops the spinner on both the success and the
        // error path.
        swipeView.setOnRefreshListener(this::refreshKinships);
    }

    private void onItemClick(int i, View view, KinshipVO model) {
        KinshipDetailActivity.start(this, model);
    }

    private void openBindPage() {
        KinshipBindActivity.start(this);
    }

    private void refreshKinships() {
        presenter.loadKinships();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing here reloads the list on every return to the screen, so a relation bound on
        // the bind page shows up on the way back.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with subscribe() in onResume, so the next resume starts the presenter's work
        // afresh.
        presenter.unSubscribe();
    }

    @OnClick({R.id.tv_why, R.id.tv_notice, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Only hides the notice until the next setNoticeVisible call from a balance check.
                mLlNoice.setVisibility(View.GONE);
                break;
            case R.id.tv_notice:
                RechargeActivity.start(this);
                mLlNoice.setVisibility(View.GONE);
                break;
            case R.id.tv_why:
                // The help page takes the user's uuid, so nothing opens while no user info is
                // held.
                if (UserManager.getInstance().getUserInfo() != null)
                    H5Activity.actionStart(this, H5Type.ABOUT_FAMILYACOUNT, UserManager.getInstance().getUserInfo().getUuid());
                break;
        }
    }

    @Override
    public void setNoticeVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mLlNoice.setVisibility(visibility);
    }

    @Override
    public void showKinshipList(List<KinshipVO> vos) {
        swipeView.setRefreshing(false);
        // Null comes from the presenter's error path: the spinner still stops, but the rows
        // already shown stay as they were.
        if (vos == null) return;
        adapter.setData(vos);
    }

}
