/*
 * Shows the user's profile summary: avatar, nickname with a sex icon, phone and certification
 * state, refreshed from UserRepository each time the activity starts. Tapping the certification
 * row either opens CertActivity or shows a CertDialog, depending on the state bindEntity stores in
 * tvCert. The header's right button opens PersonActivity. Requests go into subscriptions, which
 * onDestroy ends.
 */
package anda.travel.passenger.module.person;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.certification.CertActivity;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.CertDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.RxSchedulers;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.ll_cert)
    LinearLayout llCert;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.head_view)
    HeadView headView;

    @Inject
    UserRepository userRepository;

    /**
     * Holds every load started by loadUserInfo; once onDestroy unsubscribes it, RxJava
     * unsubscribes any later add at once.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Kept from the last loaded passenger for the certification screen and dialog; both are null
     * until bindEntity runs.
     */
    private String actualName;
    private String idCard;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before ButterKnife binds them, and injection must set
        // userRepository before onStart calls loadUserInfo.
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        // The certification row is shown only when user info exists and its real-name switch is
        // the string "true"; otherwise it is hidden and gets the default icon.
        if (UserManager.getInstance().getUserInfo() != null && "true".equals(UserManager.getInstance().getUserInfo().getRealNameSwitch())) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_realname);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCert.setCompoundDrawables(drawable, null, null, null);
            llCert.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_realname_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCert.setCompoundDrawables(drawable, null, null, null);
            llCert.setVisibility(View.GONE);
        }
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v -> openPersonPage(v));

    }

    private void openPersonPage(View v) {
        PersonActivity.start(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, so returning from PersonActivity or CertActivity shows fresh
        // data.
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    private void loadUserInfo() {
         subscriptions.add(userRepository
                .refreshPassenger()
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onLoadStart)
                .doAfterTerminate(this::hideLoadingView)
                .subscribe(this::bindEntity, this::showError));
    }

    private void onLoadStart() {
        showLoadingView(false);
    }

    private void showError(Throwable t) {
        // A RequestError carries its own message to show; any other failure shows the generic
        // network error.
        if (t instanceof RequestError) {
            toast(((RequestError) t).getMsg());
        } else {
            toast(R.string.network_error);
        }
    }

    public void bindEntity(PassengerEntity passenger) {
        Glide.with(this)
                .load(passenger.getAvatar())
                .placeholder(R.drawable.celan_touxiang)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(this)}).into(imgAvatar);
        // A null or empty nickname shows the not_name placeholder text.
        if (TextUtils.isEmpty(passenger.getNickname())) {
            tvName.setText(getResources().getString(R.string.not_name));
        } else {
            tvName.setText(passenger.getNickname());
        }
        // Sex "2" picks the female icon and any other number picks the male one. A null sex leaves
        // the current icon in place, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        if (passenger.getSex() != null) {
            Drawable drawable;
            if (Integer.parseInt(passenger.getSex()) == 2) {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_sex_female);
            } else {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_sex_male);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvName.setCompoundDrawables(null, null, drawable, null);
        }
        tvPhone.setText(passenger.getMobile());
        actualName = passenger.getActualName();
        idCard = passenger.getIdcard();
        // Enabling tvCert lets onClick act on the row, and its selected state records certStatus
        // for onClick: status 1 selects it and hides the arrow, while any other status clears it.
        tvCert.setEnabled(true);
        if (passenger.getCertStatus() == 1) {
            tvCert.setSelected(true);
            tvCert.setText(R.string.cert_pass_yes);
            imgArrow.setVisibility(View.INVISIBLE);
        } else {
            tvCert.setSelected(false);
            tvCert.setText(R.string.cert_pass_no);
            imgArrow.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_cert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cert:
                // Example: after a load with certStatus 1, a tap shows CertDialog with actualName
                // and idCard; with status 0 it opens CertActivity with actualName. Taps while
                // tvCert is disabled do nothing.
                if (!tvCert.isEnabled()) break;
                if (tvCert.isSelected()) {
                    showCertDialog();
                } else {
                    CertActivity.start(this, actualName);
                }
                break;
            default:
                break;
        }
    }

    public void showCertDialog() {
        new CertDialog(this, actualName, idCard).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        // Types 1 and 3 show the certification dialog with the stored name and ID card; other
        // types are ignored.
        switch (event.type) {
            case 1:
            case 3:
                showCertDialog();
                break;
        }
    }
}
