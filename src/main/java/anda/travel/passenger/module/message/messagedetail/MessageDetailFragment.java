/*
 * Shows one message's title, push time and HTML content. newInstance stores the entity in the
 * arguments under a fixed key, and onCreateView reads it back and binds it to the text views once.
 * The entity passed at creation is therefore all the screen shows. On attach it injects its
 * presenter through a MessageDetailComponent, then subscribes that presenter on resume and
 * unsubscribes it on pause.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.utils.DateUtils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.sql.Date;

import javax.inject.Inject;

/**
 * 消息详细fragment
 */

public class MessageDetailFragment extends BaseFragment implements MessageDetailContract.View2 {

    @Inject
    MessageDetailPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static MessageDetailFragment newInstance(ActivityCenterEntity messageDetail) {
        Bundle bundle = new Bundle();
        // The entity is stored as a Serializable, and onCreateView reads it back with the same
        // key. If only one side's key changes, getSerializable returns null and the screen stays
        // blank.
        bundle.putSerializable("KEY_PASSENGER_ENTITY", messageDetail);

        MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message_detail, container, false);
        // getArguments is assumed to be non-null, so the fragment must be created through
        // newInstance.
        Bundle args = getArguments();
        ActivityCenterEntity messageDetail = (ActivityCenterEntity) args.getSerializable("KEY_PASSENGER_ENTITY");
        ButterKnife.bind(this, mView);

        bindEntity(messageDetail);

        return mView;
    }

    private void bindEntity(ActivityCenterEntity messageDetail) {
        // A null entity leaves all three views as the layout set them. Within a non-null entity, a
        // null title or content skips only that view, while the time is always set from
        // getPushTime, read as epoch milliseconds by java.sql.Date.
        if(messageDetail != null){
            if(messageDetail.getTitle() != null)tvTitle.setText(messageDetail.getTitle());
            tvTime.setText(DateUtils.format(new Date(messageDetail.getPushTime()),"M月d日 HH:mm"));
            if(messageDetail.getContent() != null){
                // From API 24 the overload that takes a flag is used, while older devices have
                // only the one-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    tvContent.setText(Html.fromHtml(messageDetail.getContent(), Html.FROM_HTML_MODE_LEGACY));
                }
                else {
                    tvContent.setText(Html.fromHtml(messageDetail.getContent()));
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerMessageDetailComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .module(new MessageDetailModule(this))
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
    public void onDestroyView() {
        super.onDestroyView();
    }
}
