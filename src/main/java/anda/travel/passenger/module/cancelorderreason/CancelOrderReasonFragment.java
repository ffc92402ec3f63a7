/*
 * Shows cancel reasons below a header row, lets the user pick one, and sends the pick with the
 * order id through the presenter. Dagger fills the presenter in onAttach, before the view exists.
 * onResume subscribes the presenter so it can load tags into showReasons(), and onPause
 * unsubscribes it. Tapping a row marks only that tag as selected and remembers its name. The
 * submit button refuses to send until a name is set, and success closes the host activity.
 */
package anda.travel.passenger.module.cancelorderreason;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderReasonFragment extends BaseFragment implements CancelOrderReasonContract.View2 {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rv_cancel_order_reason_list)
    RecyclerView mRvCancelOrderReasonList;

    private CancelReasonAdapter adapter;

    /**
     * Read from the fragment arguments in onCreateView.
     */
    private String orderUuid;
    @Inject
    CancelOrderReasonPresenter presenter;
    /**
     * Stays null until a row is tapped, which onClick relies on to block an empty submit.
     */
    private String selectedReason;
    /**
     * Starts empty, so a tap before the reasons arrive loops over nothing; showReasons replaces it
     * with the presenter's list.
     */
    private List<TagVO> tags = new ArrayList<>();

    /**
     * Values go into the arguments Bundle rather than fields so they survive the fragment being
     * recreated by the system.
     */
    public static CancelOrderReasonFragment newInstance(String orderUuid, int substatus) {
        Bundle args = new Bundle();
        CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
        args.putString("KEY_ORDER_UUID", orderUuid);
        args.putInt("KEY_SUBSTATUS", substatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
        ButterKnife.bind(this, mView);
        orderUuid = getArguments().getString("KEY_ORDER_UUID");
        adapter = new CancelReasonAdapter(getContext());
        mRvCancelOrderReasonList.setAdapter(adapter);
        mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated with the list as parent but not attached, so it gets RecyclerView layout params
        // while the adapter decides where it is shown.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
        adapter.addHeaderView(view); // 头视图
        adapter.setOnItemClickListener(this::onTagSelected);
        return mView;
    }

    /**
     * Sets the flag only on the tag whose index equals position and clears it on every other tag,
     * so at most one stays selected; then it redraws the whole list. With four tags and position
     * 2, only index 2 ends up selected.
     */
    private void onTagSelected(int position, View v, TagVO tagVO) {
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setSelected(i == position);
            selectedReason = tagVO.getTagName();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView and onResume, so presenter is set whenever
        // those use it; the module receives this fragment as the view.
        DaggerCancelOrderReasonComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new CancelOrderReasonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume; the presenter loads tags only while its mFirstSubscribe flag is
        // set.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Blocks submission and shows a hint until a reason has been picked.
        if (selectedReason == null) {
            toast(R.string.not_select_reason_hint);
            return;
        }
        presenter.submit(orderUuid, selectedReason);
    }

    @Override
    public void showReasons(List<TagVO> tagVOS) {
        // Keeps the presenter's list so onTagSelected walks and flags the tags the adapter was
        // given.
        tags = tagVOS;
        adapter.setData(tagVOS);
    }

    @Override
    public void onSubmitSuccess() {
        // Finishes the host activity, which is CancelOrderReasonActivity when the screen is opened
        // through its start().
        getActivity().finish();
    }
}
