/*
 * Lists the user's bank cards and routes to adding a card, card details and an explanatory web
 * page. The injected CardListPresenter loads cards on each onResume and is unsubscribed at onStop.
 * showCards fills the adapter and reveals the header's right text. That text starts hidden, and
 * when tapped it opens CardInputActivity only if the list is empty. Tapping a row opens
 * CardDetailActivity, and the why link opens an H5 page.
 */
package anda.travel.passenger.module.bankcard.list;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.bankcard.detail.CardDetailActivity;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.bankcard.list.di.CardListModule;
import anda.travel.passenger.module.bankcard.list.di.DaggerCardListComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

public class CardListActivity extends BaseActivity implements CardListContract.View2 {

    @Inject
    CardListPresenter presenter;
    CardListAdapter adapter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rec_list)
    RecyclerView mRecList;
    @BindView(R.id.tv_why)
    TextView mTvWhy;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        ButterKnife.bind(this);
        DaggerCardListComponent.builder()
                .appComponent(Application.getAppComponent())
                .cardListModule(new CardListModule(this))
                .build().inject(this);

        // Stays hidden until the first successful load reaches showCards, so the add action cannot
        // be tapped before the list contents are known.
        mHeadView.setRightTxtVisibility(false);
        mHeadView.setOnRightClickListener(this::gotoAddCard);

        adapter = new CardListAdapter(this);
        // mTvEmpty is handed to the adapter as its empty view, so the view needs no separate
        // branch for zero cards.
        adapter.setEmptyView(mTvEmpty);
        mRecList.setAdapter(adapter);
        adapter.setOnItemClickListener(R.id.lay_item, this::onItemClick);

        mTvWhy.setOnClickListener(this::onWhyClick);
    }

    private void gotoAddCard() {
        // adding is refused while the list already holds a card
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            toast(R.string.card_add_notice);
            return;
        }
        CardInputActivity.start(this);
    }

    private void onItemClick(int position, View view, BankCardVO item) {
        CardDetailActivity.start(this, item);
    }

    private void onWhyClick(View view) {
        // Does nothing when no user info is held, so getBankCardUrl is only called on a non-null
        // user.
        if (UserManager.getInstance().getUserInfo() != null) {
            H5Activity.actionStart(this, H5Type.ABOUT_BANKCARD, UserManager.getInstance().getUserInfo().getBankCardUrl());
        }
    }

    /**
     * Subscribing on each resume reloads the list when the user comes back from the add or detail
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    /**
     * unSubscribe here pairs with subscribe in onResume, so each return to the screen starts a new
     * load.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    /**
     * Receives the mapped list, which may be empty. The right header text becomes visible on every
     * successful load, with or without cards.
     */
    @Override
    public void showCards(List<BankCardVO> cards) {
        mHeadView.setRightTxtVisibility(true);
        adapter.setData(cards);
    }
}
