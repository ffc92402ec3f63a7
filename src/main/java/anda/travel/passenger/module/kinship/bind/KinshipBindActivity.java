/*
 * Screen where the user binds a family member's account. Three inputs take the payer name, the
 * beneficiary name and the beneficiary phone. The bind button is enabled only when all three are
 * filled and the phone has exactly 11 characters. onCreate binds the views and then has the Dagger
 * component set the presenter, which is built with this activity as its view. A bind click passes
 * the trimmed inputs to the presenter, which calls showBindResult on success, and confirming that
 * dialog posts a KinshipEvent and closes the screen. The address-book link asks for contact
 * permission and fills the beneficiary fields from the picked contact.
 */
package anda.travel.passenger.module.kinship.bind;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.event.KinshipEvent;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.module.kinship.bind.di.DaggerKinshipBindComponent;
import anda.travel.passenger.module.kinship.bind.di.KinshipBindModule;
import anda.travel.passenger.module.vo.KinshipVO;
import anda.travel.passenger.util.ContactPicker;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.SpanTextBuilder;
import anda.travel.view.dialog.BaseDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

/**
 * 绑定亲情号
 */
public class KinshipBindActivity extends BaseActivity implements KinshipBindContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.edit_payer_name)
    EditText mEditPayerName;
    @BindView(R.id.edit_benificiary_name)
    EditText mEditBenificiaryName;
    @BindView(R.id.edit_benificiary_phone)
    EditText mEditBenificiaryPhone;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    @BindView(R.id.tv_terms)
    TextView mTvTerms;

    /**
     * Set by the component in onCreate, so it is in place before onResume calls subscribe.
     */
    @Inject
    KinshipBindPresenter presenter;
    @BindView(R.id.rl_input)
    RelativeLayout mRlInput;
    @BindView(R.id.tv_address_book)
    TextView mTvAddressBook;

    public static void start(Context context) {
        Intent intent = new Intent(context, KinshipBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinship_bind);
        ButterKnife.bind(this);

        // The module receives this activity, so the injected presenter reports back to this screen
        // through the View contract.
        DaggerKinshipBindComponent.builder()
                .appComponent(Application.getAppComponent())
                .presenterModule(new KinshipBindModule(this))
                .build()
                .injectActivity(this);


        // Each field gets its own watcher, and every edit recomputes the button state, so until
        // the first edit the button keeps whatever state the layout gives it.
        mEditPayerName.addTextChangedListener(new InputWatcher());
        mEditBenificiaryName.addTextChangedListener(new InputWatcher());
        mEditBenificiaryPhone.addTextChangedListener(new InputWatcher());
        Resources resources = getResources();
        // Builds the terms line as the agree text in the aid color followed directly by the terms
        // text in the accent color.
        SpanTextBuilder.of(resources.getString(R.string.kinship_click_agree))
                .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_primary))
                .append(resources.getString(R.string.kinship_click_terms))
                .color(ContextCompat.getColor(LitePalApplication.getContext(), R.color.accent_color))
                .into(mTvTerms);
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

    @OnClick({R.id.tv_address_book, R.id.tv_bind, R.id.tv_terms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_book:
                // The contact picker opens only after READ_CONTACTS is granted, and the string
                // resource is passed along with the permission request.
                requestPermission(new String[]{Manifest.permission.READ_CONTACTS},
                        () -> pickContact(), R.string.contract_permission_needed);
                break;
            case R.id.tv_bind:
                // Values are trimmed here, but the button check counts raw length. A name made
                // only of spaces therefore enables the button, yet it reaches the presenter as
                // empty and gets a hint toast instead of a request.
                presenter.submit(mEditPayerName.getEditableText().toString().trim(),
                        mEditBenificiaryName.getEditableText().toString().trim(),
                        mEditBenificiaryPhone.getEditableText().toString().trim());
                break;
            case R.id.tv_terms:
                // Without user info the terms link does nothing; otherwise the agreement page
                // opens with the user's uuid.
                if (UserManager.getInstance().getUserInfo() != null) {
                    H5Activity.actionStart(this, H5Type.FAMILYACOUNT_AGREEMENT, UserManager.getInstance().getUserInfo().getUuid());
                }
                break;
            default:
                break;
        }
    }

    private void pickContact() {
        ContactPicker.pick(this);
    }

    @Override
    public void showBindResult(KinshipVO kinshipVO) {
        // Success dialog with no title and a single confirm button; the result is passed on only
        // when the user confirms.
        new ConfirmDialog(this, null, getResources().getString(R.string.kinship_bind_success),
                "确定").setConfirmListener(
                dialog -> onBindSuccessConfirmed(kinshipVO, dialog)).show();
    }

    /**
     * Dismisses the dialog, posts the new binding on EventBus with code 1 and the returned
     * KinshipVO for any subscribers, then closes this screen.
     */
    private void onBindSuccessConfirmed(KinshipVO kinshipVO, BaseDialog dialog) {
        dialog.dismiss();
        EventBus.getDefault().post(new KinshipEvent(1, kinshipVO));
        finish();
    }

    /**
     * Example: payer "A", beneficiary "B" and phone "1234567890" give a phone length of 10, so the
     * button is disabled; one more character makes 11 and enables it. Only the length is checked,
     * not whether the characters are digits.
     */
    private void updateBindButton() {
        mTvBind.setEnabled(mEditPayerName.getEditableText().length() > 0
                && mEditBenificiaryName.getEditableText().length() > 0
                && mEditBenificiaryPhone.getEditableText().length() == 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the contact picker: fill in name and phone without separators
        if (requestCode == 1) {
            // A cancelled picker gives null data and leaves both fields unchanged.
            if (data == null) return;
            try {
                // The name is read from index 0 and the number from index 1. Any exception from
                // parsing or indexing is only printed.
                String[] result = ContactPicker.parse(this, data.getData());
                mEditBenificiaryName.setText(result[0]);
                // Example: "123-4567 8901" becomes "12345678901", which is 11 characters. Because
                // setText fires the watchers, bind becomes enabled if the payer name is also
                // filled.
                mEditBenificiaryPhone.setText(result[1].replaceAll("-", "").replaceAll(" ", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One class serves all three fields and cannot tell which field changed, so it either disables
     * the button outright or re-checks every field.
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field already rules out binding, so the full check is skipped.
            if (editable.length() == 0) {
                mTvBind.setEnabled(false);
            } else {
                updateBindButton();
            }
        }
    }
}
