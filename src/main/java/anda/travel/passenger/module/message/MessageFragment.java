/*
 * Shows the message centre list and routes taps on each message. On attach it builds a
 * MessageComponent with itself as the view to obtain its presenter. The inflated refresh list
 * sends its pull-to-refresh and load-more callbacks to presenter.refresh and presenter.loadMore.
 * The presenter is subscribed on resume and unsubscribed on pause, and it calls back showMessages
 * for first-page results and appendMessages for later pages.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.module.custom.feedbacklist.FeedbackListActivity;
import anda.travel.passenger.module.message.adapter.MessageAdapter;
import anda.travel.passenger.module.message.messagedetail.MessageDetailActivity;
import anda.travel.passenger.module.needhelp.NeedHelpActivity;
import anda.travel.view.refreshview.ExRefreshView;
import anda.travel.view.refreshview.RefreshListener;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息中心Fragment
 */

public class MessageFragment extends BaseFragment implements MessageContract.View2 {

    @BindView(R.id.refresh_view)
    ExRefreshView refreshView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MessageAdapter adapter;
    @Inject
    MessagePresenter presenter;

    /**
     * The arguments are an empty Bundle, so no state is passed in.
     */
    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, mView);

        // The adapter must exist before initListeners runs, because that method sets the item
        // click listener on it.
        initAdapter();
        initListeners();
        return mView;
    }

    private void initAdapter() {
        adapter = new MessageAdapter(getContext());
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
    }

    private void onItemClick(int position, View view, ActivityCenterEntity entity) {
        // A non-empty link URL wins over the type, so a message with both a link and a type opens
        // only the web page. Otherwise type 1 opens the detail screen with the whole entity, types
        // 2 and 4 open their own screens, and any other type does nothing.
        if (!TextUtils.isEmpty(entity.getLinkUrl())) {
            H5Activity.actionStart(getContext(), getString(R.string.app_name), entity.getLinkUrl());  //link url不为空，则跳转相应的界面
            return;
        }

        if(entity.getType() == 1){
            MessageDetailActivity.start(getContext(), entity);
        }
        else if(entity.getType() == 2){//意见反馈
            FeedbackListActivity.start(getContext());
        }
        else if(entity.getType() == 4){//急救消息
            NeedHelpActivity.start(getContext(),entity.getOrderUuid());
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens in onAttach, before onCreateView and onResume use presenter. The
        // module receives this fragment as the view the presenter reports to.
        DaggerMessageComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new MessageModule(this))
                .build()
                .injectMembers(this);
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
    public void showMessages(List<ActivityCenterEntity> messages) {
        // An empty first page hides the list and shows the empty layout, and the adapter keeps any
        // older rows. A non-empty page replaces the adapter data and clears the no-more-data flag,
        // so load-more works again after an earlier end.
        if(messages.size() <= 0){
            llEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.GONE);
        }
        else{
            llEmpty.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setNoMoreData(false);
            adapter.setData(messages);
        }
    }

    @Override
    public void appendMessages(List<ActivityCenterEntity> messages) {
        // An empty page marks the end of the data, and rows already shown stay as they are.
        if(messages.size() <= 0){
            refreshView.setNoMoreData(true);
        }
        else{
            refreshView.setNoMoreData(false);
            adapter.addAll(messages);
        }

    }
}
