/*
 * Screen for editing one kinship contact's display name or unbinding it, with the phone number
 * shown read-only. start() passes the KinshipVO as the serializable extra "data". onCreate binds
 * the views, builds the Dagger component so the presenter is injected, then hands that object to
 * the presenter, which calls showKinship straight back. Save and unbind go through the presenter,
 * and its success callbacks post a KinshipEvent on the default EventBus and close the screen.
 */
package anda.travel.passenger.module.kinship.edit;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.event.KinshipEvent;
import anda.travel.passenger.module.kinship.edit.di.DaggerKinshipEditComponent;
import anda.travel.passenger.module.kinship.edit.di.KinshipEditPresenterModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 亲情号码编辑
 */
public class KinshipEditActivity extends BaseActivity implements KinshipEditContract.KinshipEditViewContract {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;

    @javax.inject.Inject
    KinshipEditPresenter       presenter;
    /**
     * True when the shown kinship has isPayer == 1. It stays false until showKinship runs with a
     * non-null value, and it picks both the displayed fields and the phone-field toast.
     */
    boolean           payer;

    /**
     * 跳转到亲情号码编辑
     *
     * @param context 环境
     * @param data    要编辑的亲情号码
     */
    public static void start(Context context, KinshipVO data) {
        Intent intent = new Intent(context, KinshipEditActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_edit);
        // Views must be bound before setKinship below, because the presenter calls showKinship
        // synchronously and that method writes into these fields.
        ButterKnife.bind(this);

        // Injection must come before any presenter use in this method; until it runs, presenter is
        // null.
        DaggerKinshipEditComponent.builder()
                .appComponent(Application.getAppComponent())
                .presenterModule(new KinshipEditPresenterModule(this))
                .build().inject(this);

        mHeadView.setOnRightClickListener(this::saveName);

        //编辑显示的电话号码，不弹出键盘，点击后提示
        mEditPhone.setInputType(InputType.TYPE_NULL);
        // The phone field has input type TYPE_NULL, so tapping it opens no keyboard; the tap shows
        // a notice instead.
        mEditPhone.setOnClickListener(this::showPhoneNotice);

        //初始化展示要编辑的亲情号码
        KinshipVO data = (KinshipVO) getIntent().getSerializableExtra("data");
        // If the extra is missing this is null: showKinship then leaves the fields empty, and the
        // presenter's save and unbind return without making a request.
        presenter.setKinship(data);
    }

    private void saveName() {
        // The name is trimmed first, so input of only spaces becomes empty and the presenter
        // answers with the kinship_hint_name toast instead of saving.
        presenter.save(mEditName.getEditableText().toString().trim());
    }

    private void showPhoneNotice(View view) {
        toast(payer ? R.string.kinship_phone_notice_payfor : R.string.kinship_phone_notice_payforme);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unSubscribe();
    }

    @OnClick(R.id.tv_unbind)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unbind) {
            showUnbindDialog();
        }
    }

    /**
     * 展示亲情号码
     *
     * @param vo 要展示的亲情号码
     */
    @Override
    public void showKinship(KinshipVO vo) {
        if (vo == null) {
            return;
        }

        // For example, isPayer 1 shows the beneficiary's name and phone, and any other value shows
        // the payer's. Null strings are replaced by what StringUtils.nonNull returns.
        payer = vo.isPayer == 1;
        String name, phone;
        if (payer) {
            //帮别人付款，展示的是被支付人信息
            name = StringUtils.nonNull(vo.benificiaryName);
            phone = StringUtils.nonNull(vo.benificiaryPhone);
        } else {
            //付款人标记为别人帮我付款，展示付款人姓名电话
            name = StringUtils.nonNull(vo.payerName);
            phone = StringUtils.nonNull(vo.payerPhone);
        }
        mEditName.setText(name);
        mEditPhone.setText(phone);

        //光标移动到末尾
        Selection.setSelection(mEditName.getEditableText(), mEditName.length());
    }

    /**
     * 保存亲情号码成功
     *
     * @param kinshipUuid 保存的亲情号码uuid
     * @param name        新名字
     */
    @Override
    public void onSaved(String kinshipUuid, String name) {
        //通知更改亲情号
        EventBus.getDefault().post(new KinshipEvent(2, kinshipUuid, name));
        // The event is posted before finish, so the new name goes out even though this screen then
        // closes.
        finish();
    }

    /**
     * 亲情号码解绑成功后回调
     *
     * @param kinshipUuid 亲情号码uuid
     */
    @Override
    public void onUnbound(String kinshipUuid) {
        //通知更改亲情号
        EventBus.getDefault().post(new KinshipEvent(3, kinshipUuid));
        finish();
    }

    /**
     * 展示解绑确认框
     */
    @Override
    public void showUnbindDialog() {
        // Confirming dismisses the dialog and asks the presenter to unbind; cancelling only
        // dismisses it.
        new TwoButtonDialog(this, null, "确定要取消绑定吗？", "取消", "确定")
                .setConfirmListener(this::onUnbindConfirmed)
                .setCancelListener(BaseDialog::dismiss)
                .show();
    }

    private void onUnbindConfirmed(BaseDialog dialog) {
        dialog.dismiss();
        presenter.unbind();
    }
}
