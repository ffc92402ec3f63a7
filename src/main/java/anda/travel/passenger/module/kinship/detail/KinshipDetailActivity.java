/*
 * Shows one kinship relationship from the current user's side: the other party's name, last
 * character, phone, trip count and amount, plus a list of its orders. onCreate binds the views,
 * injects the presenter with this activity as its view, sets up the order list, then hands the
 * KinshipVO from the "data" extra to the presenter, which renders it straight back through
 * showKinship. Each onResume reloads the orders through presenter.subscribe, onStop stops that
 * work, and onDestroy takes the presenter off EventBus. The header's right button opens the edit
 * screen for the same relationship.
 */
package anda.travel.passenger.module.kinship.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.kinship.KinshipUtils;
import anda.travel.passenger.module.kinship.detail.di.DaggerKinshipDetailComponent;
import anda.travel.passenger.module.kinship.detail.di.KinshipDetailModule;
import anda.travel.passenger.module.kinship.edit.KinshipEditActivity;
import anda.travel.passenger.module.vo.KinshipOrderVO;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class KinshipDetailActivity extends BaseActivity implements KinshipDetailContract.View2 {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_abbr)
    TextView mTvAbbr;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.lay_item)
    LinearLayout mLayItem;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    @Inject
    KinshipDetailPresenter presenter;

    private KinshipOrderAdapter adapter;

    /**
     * Puts the relationship under the "data" key, which onCreate reads back with
     * getSerializableExtra and casts to KinshipVO.
     */
    public static void start(Context context, KinshipVO kinship) {
        Intent starter = new Intent(context, KinshipDetailActivity.class);
        starter.putExtra("data", kinship);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_detail);
        ButterKnife.bind(this);

        // KinshipDetailModule wraps this activity, so it becomes the View2 passed to the
        // presenter's constructor.
        DaggerKinshipDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new KinshipDetailModule(this))
                .build()
                .inject(this);

        mHeadView.setOnRightClickListener(this::openEdit);

        adapter = new KinshipOrderAdapter(this);
        // The adapter is given mTvEmpty as its empty view.
        adapter.setEmptyView(mTvEmpty);
        mRecList.setAdapter(adapter);
        mRecList.setNestedScrollingEnabled(false);

        // This has to come after ButterKnife.bind and injection: setKinship calls showKinship on
        // the bound views at once and registers the presenter with EventBus. A missing extra gives
        // null, so nothing is drawn and loadOrders returns early.
        KinshipVO kinship = (KinshipVO) this.getIntent().getSerializableExtra("data");
        presenter.setKinship(kinship);
    }

    /**
     * Does nothing if no relationship was set, since the edit screen needs one to start.
     */
    private void openEdit() {
        KinshipVO kinship = presenter.getKinship();
        if (kinship == null) {
            return;
        }
        KinshipEditActivity.start(this, kinship);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribe calls loadOrders, so the list is fetched again each time the screen returns to
        // the front, for example after the edit screen closes.
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus register call in presenter.setKinship.
        presenter.unregister();
    }

    @Override
    public void showKinship(KinshipVO kinship) {
        // Shows the other party: isPayer == 1 means the user pays, so the beneficiary is shown,
        // otherwise the payer. The abbreviation is the name's last character, e.g. "Wang Fang"
        // gives 'g'; a null or empty name leaves a single space.
        if (kinship == null) {
            return;
        }
        String name, phone;
        char abbr = ' ';
        // Show the other side of the relationship
        if (kinship.isPayer == 1) {
            name = kinship.benificiaryName;
            phone = kinship.benificiaryPhone;
        } else {
            name = kinship.payerName;
            phone = kinship.payerPhone;
        }
        if (!TextUtils.isEmpty(name)) {
            abbr = name.charAt(name.length() - 1);
        }
        mTvAbbr.setText(String.valueOf(abbr));

        mTvInfo.setText(KinshipUtils.formatInfo(name, CallUtil.formatPhone(phone),
                kinship.times, "", kinship.money));
    }

    @Override
    public void showOrders(List<KinshipOrderVO> data) {
        // The list is hidden for null or empty data, but the adapter still gets the data so its
        // own state matches.
        mRecList.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
        adapter.setData(data);
    }

    @Override
    public void close() {
        finish();
    }


}
