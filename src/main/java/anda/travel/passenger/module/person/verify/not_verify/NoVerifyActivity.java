/*
 * Shown to a user who has not verified yet. Its one action is the confirm button, which opens
 * VerifyActivity and closes this screen.
 */
package anda.travel.passenger.module.person.verify.not_verify;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.module.person.verify.VerifyActivity;
import anda.travel.passenger.module.person.verify.VerifyPresenter;
import anda.travel.passenger.widget.HeadView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

public class NoVerifyActivity extends BaseActivity {
    @Inject
    VerifyPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    public static void start(Context context) {
        Intent intent = new Intent(context, NoVerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_verify);
        // Binding after setContentView lets mHeadView and mTvConfirm resolve against the inflated
        // layout.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        VerifyActivity.start(this);
        // Finishing removes this screen from the back stack, so pressing back in VerifyActivity
        // does not return here.
        finish();
    }
}
