/*
 * Shows a stored identity certificate (real name, ID number, front and back ID photos) and lets
 * the user go on to VerifyActivity with that same certificate. start packs the CertEntity under
 * the "PARAMS" extra, and onCreate reads it back and hands it to showCert. onEvent replaces it
 * when a delivered BankCardEvent of type 3 carries a new CertEntity. The cert field is the shared
 * state: whatever it holds when confirm is tapped is what onViewClicked passes to
 * VerifyActivity.startWithCert.
 */
package anda.travel.passenger.module.person.verify.info;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.entity.CertEntity;
import anda.travel.passenger.event.BankCardEvent;
import anda.travel.passenger.module.person.verify.VerifyActivity;
import anda.travel.passenger.module.person.verify.VerifyPresenter;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class VerifyInfoActivity extends BaseActivity {
    @Inject
    VerifyPresenter presenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_name)
    EditText mTvName;
    @BindView(R.id.edit_id)
    EditText mEditId;
    @BindView(R.id.iv_front)
    ImageView mIvFront;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private CertEntity cert;

    public static void start(Context context, CertEntity cert) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        // The key must match the one onCreate reads with getSerializableExtra, or cert comes back
        // null.
        intent.putExtra("PARAMS", cert);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);
        // Binding must follow setContentView so the @BindView fields exist before showCert writes
        // to them.
        ButterKnife.bind(this);
        // This is null when the activity was started without the extra; showCert then leaves the
        // views untouched and confirm passes null on.
        cert = (CertEntity) getIntent().getSerializableExtra("PARAMS");
        showCert(cert);
    }

    /**
     * Does nothing for a null cert, so the previous contents of the views stay as they were; both
     * photos load through Glide into their image views.
     */
    private void showCert(CertEntity cert) {
        if (cert != null) {
            mTvName.setText(StringUtils.nonNull(cert.getRealName()));
            mEditId.setText(StringUtils.nonNull(cert.getIdcard()));
            Glide.with(this)
                    .load(cert.getIdcardFrontPic())
                    .into(mIvFront);
            Glide.with(this)
                    .load(cert.getIdcardReversePic())
                    .into(mIvBack);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        VerifyActivity.startWithCert(this, cert);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardEvent event) {
        // Only type 3 events concern this screen; any other BankCardEvent type is ignored.
        if (event.type == 3) {
            //如果跳转过来的返回回调为null,则不更新数据,并且也不刷新数据
            if (event.obj1 == null) {
                return;
            }
            //如果返回回调不为null,则实时接收更新后的数据并进行ui更新
            cert = (CertEntity) event.obj1;
            showCert(cert);
        }
    }

}
