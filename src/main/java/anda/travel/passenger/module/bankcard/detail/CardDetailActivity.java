/*
 * Shows one bound bank card and lets the user unbind it after a confirmation dialog. The card
 * arrives through the "data" intent extra and is handed to the injected presenter, which pushes it
 * back through showCardInfo. The card number and limit are filled only once the window first gains
 * focus. Confirming the dialog asks the presenter to unbind; on success the activity posts a
 * BankCardEvent and closes. The presenter's subscriptions follow onResume and onStop.
 */
package anda.travel.passenger.module.bankcard.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.bankcard.detail.component.CardDetailModule;
import anda.travel.passenger.module.bankcard.detail.component.DaggerCardDetailComponent;
import anda.travel.passenger.module.vo.BankCardVO;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.view.SideTextView;
import anda.travel.view.dialog.BaseDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

/**
 * 绑卡详情（解绑）
 */
public class CardDetailActivity extends BaseActivity implements CardDetailContract.View2 {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;
    @BindView(R.id.tv_bank)
    TextView mTvBank;
    @BindView(R.id.tv_card)
    SideTextView mTvCard;
    @BindView(R.id.tv_limit)
    SideTextView mTvLimit;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    @javax.inject.Inject
    CardDetailPresenter mPresenter;

    /**
     * False until the first focus gain; while it is false, showCardInfo skips the number and limit
     * rows.
     */
    boolean mInitialized;

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, BankCardVO info) {
        Intent i = new Intent(context, CardDetailActivity.class);
        i.putExtra("data", info);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);

        // Injection must run before the lines below use mPresenter, which stays null until then.
        DaggerCardDetailComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new CardDetailModule(this))
                .build()
                .inject(this);

        BankCardVO info = (BankCardVO) getIntent().getSerializableExtra("data");
        // This call already makes the presenter render the card, but mInitialized is still false,
        // so only the title, logo and bank name appear.
        mPresenter.setCardInfo(info);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mPresenter.unSubscribe();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs once: later focus changes, for example after a dialog closes, find the flag set and
        // do nothing.
        if (hasFocus && !mInitialized) {
            mInitialized = true;
            BankCardVO info = mPresenter.getCardInfo();
            showCardInfo(info);
        }
    }

    @Override
    public void showCardInfo(BankCardVO info) {
        if (info == null) {
            return;
        }
        // A card type of 1 picks the credit card title; any other value gets the debit title.
        mHeadView.setTitle(info.getCardType() == 1 ? R.string.card_title_detail_credit : R.string.card_title_detail_debit);
        Glide.with(this).load(info.getBankLogoUrl()).error(R.drawable.xingyongka_moren).into(mImgLogo);
        mTvBank.setText(info.getBankName());

        if (!mInitialized) return;
        mTvCard.setSideText(getResources().getString(R.string.card_tag_number), info.getDisplayCardNum());
        // The limit is shown with the yuan suffix appended, so a limit of 5000 reads 5000元.
        mTvLimit.setSideText(getResources().getString(R.string.card_tag_limit), info.getCardLimit() + "元");
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        new TwoButtonDialog(this, null, "确定要取消绑定吗？", "取消", "确定")
                .setCancelListener(Dialog::dismiss)
                .setConfirmListener(dialog -> onUnbindConfirmed(dialog))
                .show();
    }

    /**
     * 点击了确认解绑
     */
    private void onUnbindConfirmed(BaseDialog dialog) {
        dialog.dismiss();
        mPresenter.unbindCard();
    }

    /**
     * 解绑成功
     */
    @Override
    public void onUnbindSuccess(String tip) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new BankCardEvent(2, tip));
        finish();
    }
}
