package anda.travel.passenger.module.setting;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.ConfigManager;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.util.CallUtil;
import anda.travel.utils.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must run after setContentView so the @BindView fields resolve against the
        // inflated layout; before it they are null.
        ButterKnife.bind(this);
        // 设置当前版本名称
        mTvVersion.setText(AppUtils.getVersionName(this));
        // Each config text is applied only when non-null, so a missing value leaves whatever text
        // the layout defines in that view.
        if(ConfigManager.getInstance().getConfig().getCopyright()!=null){
            tvCopyright.setText(ConfigManager.getInstance().getConfig().getCopyright());
        }
        if(ConfigManager.getInstance().getConfig().getServerPhone()!=null){
            tvPhone.setText(ConfigManager.getInstance().getConfig().getServerPhone());
        }
        if(ConfigManager.getInstance().getConfig().getIntroduction()!=null){
            tvIntroduce.setText(ConfigManager.getInstance().getConfig().getIntroduction());
        }
    }

    @OnClick(R.id.ll_phone)
    public void onClick() {
        // The dialled number comes from the app_config_contact_us_phone string resource, not from
        // the config value placed in tvPhone.
        CallUtil.call(this,getResources().getString(R.string.app_config_contact_us_phone));
    }

}
