/*
 * Lets the user compose a message to send by tapping tags in a three-column grid. Selected tag
 * names are concatenated in list order into `tvContent`, and `tvNums` shows how many of 20
 * characters remain. Selection flags live in `SendwordAdapter`'s static selected-state array,
 * keyed by position; `onTagClicked` toggles them and `updateContent` reads them. Injection runs in
 * `onAttach`. The presenter subscribes in `onResume`, which loads tags into the adapter through
 * `showTags`, and unsubscribes in `onPause`. The header's right button sends the shown text and
 * finishes the activity.
 */
package anda.travel.passenger.module.sendword;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.module.sendword.adapter.SendwordAdapter;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * @description：发寄语
 */
public class SendwordFragment extends BaseFragment implements SendwordContract.View {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_nums)
    TextView tvNums;

    private SendwordAdapter adapter;
    /**
     * Character budget left for the message; `updateContent` recomputes it from 20 on every
     * change.
     */
    private int remainingCount = 20;
    @Inject
    SendwordPresenter presenter;

    public static SendwordFragment newInstance() {
        Bundle args = new Bundle();

        SendwordFragment fragment = new SendwordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_sendword, container, false);
        ButterKnife.bind(this, mView);
        setupRecyclerView();
        headView.findViewById(R.id.tx_head_right).setOnClickListener(this::onSendClicked);
        return mView;
    }

    /**
     * Sends whatever `tvContent` shows. Once every tag has been deselected, that is the
     * `sendword_to_driver` placeholder.
     */
    private void onSendClicked(View view) {
        presenter.sendWord(tvContent.getText().toString());
        getActivity().finish();
    }

    private void setupRecyclerView() {
        adapter = new SendwordAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onTagClicked);

    }

    /**
     * Deselecting always succeeds. Selecting is refused with a toast when the tag name is longer
     * than the remaining budget. For example, with 5 characters left, a 6-character tag is
     * rejected and the flags stay unchanged.
     */
    private void onTagClicked(int position, View view, TagVO vo) {
        if (SendwordAdapter.getSelectedStates().get(position)) {
            SendwordAdapter.getSelectedStates().put(position, false);
        } else {
            if (remainingCount < vo.getTagName().length()) {
                toast(R.string.more_than_length);
                return;
            }
            SendwordAdapter.getSelectedStates().put(position, true);
        }
        adapter.notifyDataSetChanged();
        updateContent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in `onAttach` ensures `presenter` is set before `onCreateView` and `onResume`
        // use it.
        DaggerSendwordComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SendwordModule(this)).build().inject(this);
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
    public void showTags(List<TagVO> data) {
        adapter.setData(data);
    }

    /**
     * Rebuilds the text and the count from scratch each time. For example, if "ab" and "cde" are
     * selected, the content becomes "abcde" and the count 15.
     */
    private void updateContent() {
        remainingCount = 20;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (SendwordAdapter.getSelectedStates().get(i)) {
                builder.append(adapter.getData().get(i).getTagName());
                remainingCount -= adapter.getData().get(i).getTagName().length();
            }
        }
        // Both branches update `tvNums`; in the empty branch the count is 20.
        if (!builder.toString().isEmpty()) {
            tvNums.setText(String.format(Locale.CHINA, "%d", remainingCount));
            tvContent.setText(builder.toString());
        } else {
            tvContent.setText(getString(R.string.sendword_to_driver));
            tvNums.setText(String.format(Locale.CHINA, "%d", remainingCount));
        }
    }
}
