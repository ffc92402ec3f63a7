/*
 * Real-name certification screen. Tapping the certify row opens CardInputActivity when no actual
 * name was passed; otherwise it asks the user to confirm that name in a dialog and, on confirm,
 * calls the presenter's certify(). Success shows a toast, posts BankCardEvent(3) on EventBus and
 * closes the screen. The "why" link opens an H5 page with the current user's parameters when user
 * info is loaded. onEvent closes the screen when a BankCardEvent of type 1 arrives.
 */
package anda.travel.passenger.module.certification;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.bankcard.input.CardInputActivity;
import anda.travel.passenger.module.certification.di.CertModule;
import anda.travel.passenger.module.certification.di.DaggerCertComponent;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertActivity extends BaseActivity implements CertContract.View2 {


        @BindView(R.id.head_view)
        HeadView mHeadView;
        @BindView(R.id.tv_why)
        TextView mTvWhy;
        @BindView(R.id.tv_cert)
        TextView mTvCert;
        @BindView(R.id.ll_cert)
        LinearLayout mLlCert;

        @Inject
        CertPresenter presenter;
        /**
         * When this is empty or null, a tap on the certify row goes to card input instead of the
         * confirm dialog.
         */
        String actualName;

        public static void start(Context context, String actualName) {
            Intent intent = new Intent(context, CertActivity.class);
            // The name passes through StringUtils.normalize before it is stored under the
            // "actualName" key that onCreate reads.
            intent.putExtra("actualName", StringUtils.normalize(actualName));
            context.startActivity(intent);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_cert);
            ButterKnife.bind(this);
            // Injection runs after ButterKnife.bind; presenter is needed only once a dialog
            // confirmation reaches certify.
            DaggerCertComponent.builder()
                    .appComponent(Application.getAppComponent())
                    .certModule(new CertModule(this))
                    .build()
                    .inject(this);
            actualName = getIntent().getStringExtra("actualName");
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(BankCardEvent event) {
            // Only type 1 closes the screen; type 3, which this screen posts on success, is
            // ignored here.
            if (event.type == 1) {
                finish();
            }
        }

        @OnClick({R.id.ll_cert, R.id.tv_why})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_cert:
                    // TextUtils.isEmpty treats null and "" alike, so a missing extra also leads to
                    // card input.
                    if (TextUtils.isEmpty(actualName)){
                        CardInputActivity.start(this);
                    } else {
                        showConfirmDialog(actualName);
                    }
                    break;
                case R.id.tv_why:
                    // Skips the H5 page when no user info is loaded, so getH5Param is not called
                    // on null.
                    if (UserManager.getInstance().getUserInfo() != null) {
                        H5Activity.actionStart(this, H5Type.REALNAME_AUTHENTICATION, UserManager.getInstance().getUserInfo().getH5Param());
                    }
                    break;
            }
        }

        /**
         * Formats cert_dialog_notice with actualName. The dialog can be dismissed with back, and
         * only the positive button leads to certify.
         */
        public void showConfirmDialog(String actualName) {
            BaseDialog dialog = new BaseDialog(this)
                    .setTitleText(getResources().getString(R.string.cert_title))
                    .setContentText(getResources().getString(R.string.cert_dialog_notice, actualName))
                    .setNegativeText("取消")
                    .setPositiveText("确定")
                    .setPositiveListener(this::onConfirmCertify);

            dialog.setCancelable(true);
            dialog.show();
        }

        /**
         * Closes the dialog first, then starts certification, during which the presenter shows its
         * loading view.
         */
        private void onConfirmCertify(BaseDialog dialog) {
            dialog.dismiss();
            presenter.certify();
        }

        @Override
        public void onCertSuccess() {
            toast("实名认证成功");
            EventBus.getDefault().post(new BankCardEvent(3));
            finish();
        }
    }
