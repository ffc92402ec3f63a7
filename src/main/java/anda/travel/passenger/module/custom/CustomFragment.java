/*
 * Shows a list of CustomVO items plus call and feedback actions. onAttach builds the Dagger
 * component, which injects a CustomPresenter bound to this fragment as its view. onResume
 * subscribes that presenter, which calls showList back, and onPause unsubscribes it. Tapping a row
 * opens an H5 page for that item's link, the call action asks for confirmation before dialing a
 * configured or default number, and the feedback action starts FeedbackActivity.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.custom.adapter.CustomAdapter;
import anda.travel.passenger.module.custom.feedback.FeedbackActivity;
import anda.travel.passenger.module.vo.CustomVO;
import anda.travel.passenger.util.CallUtil;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.view.dialog.BaseDialog;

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

import java.util.List;

import javax.inject.Inject;

public class CustomFragment extends BaseFragment implements CustomContract.View2{

    private CustomAdapter adapter;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @Inject CustomPresenter presenter;


    public static CustomFragment newInstance() {
        Bundle args = new Bundle();
        CustomFragment fragment = new CustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_custom, container, false);
        // Views must be bound before setupRecycler runs, because it dereferences recyclerView.
        ButterKnife.bind(this,mView);

        setupRecycler();
        bindListeners();
        return mView;
    }

    private void setupRecycler() {
        adapter = new CustomAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        // The adapter is created in setupRecycler, so this must run after it, or adapter is still
        // null.
        adapter.setOnItemClickListener((position, view, vo) -> this.onItemClick(position, view, vo));
    }

    private void onItemClick(int position, View view, CustomVO vo) {
        // Every row opens the same H5 page type; only the link taken from the tapped item differs.
        H5Activity.actionStart(getContext(),
                H5Type.COMMON_PROBLEMS, vo.getLinkUrl());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume, so presenter is set by the
        // time onResume calls it.
        DaggerCustomComponent.builder().appComponent(Application.getAppComponent())
                .customModule(new CustomModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls subscribe; whether a load starts depends on the presenter's
        // mFirstSubscribe check.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the presenter gets an unSubscribe call every time the page
        // pauses.
        presenter.unSubscribe();
    }

    /**
     * 界面点击事件响应
     */
    @OnClick({R.id.ll_call, R.id.ll_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_call: // 拨打电话
                // The bundled contact number is the default, and any non-null server phone from
                // the config replaces it.
                String phone = getString(R.string.app_config_contact_us_phone);
                if (ConfigManager.getInstance().getConfig().getServerPhone() != null) {
                    phone = ConfigManager.getInstance().getConfig().getServerPhone();
                }
                // The confirm lambda needs an effectively final copy, because phone may be
                // reassigned above.
                String finalPhone = phone;
                // The dialog text puts the number into the whether_call string. Confirm dials and
                // dismisses through onCallPhone; cancel only dismisses.
                new TwoButtonDialog(getContext(), null,
                        getString(R.string.whether_call, phone))
                        .setOnConfirmListener(dialog ->
                                onCallPhone(finalPhone, dialog))
                        .setCancelListener(dialog -> dialog.dismiss())
                        .show();
                break;

            case R.id.ll_feedback: // 提交反馈
                FeedbackActivity.start(getContext());
                break;

            default:
                break;
        }
    }

    private void onCallPhone(String phone, BaseDialog dialog) {
        CallUtil.call(getContext(), phone);
        dialog.dismiss();
    }

    @Override
    public void showList(List<CustomVO> customList) {
        // Replaces the adapter's content with the list the presenter delivers.
        adapter.setData(customList);
    }

}
