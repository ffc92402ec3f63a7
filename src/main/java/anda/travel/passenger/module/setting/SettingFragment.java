/*
 * Shows the settings list and routes its taps to address editing, the legal rules page, the about
 * screen, an upgrade check and logout. onAttach builds the component and injects the presenter,
 * repository and preferences; onResume lets the presenter show the logout row when logged in, and
 * onPause unsubscribes it. An upgrade check asks UserRepository for upgrade info and picks a
 * dialog from the reply. Logout goes through a confirm dialog, then the presenter's remote call,
 * then logout() back on this view for local cleanup and the return to MainActivity.
 */
package anda.travel.passenger.module.setting;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.manager.H5Type;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.home.MainActivity;
import anda.travel.passenger.module.setting.changeaddress.ChangeaddressActivity;
import anda.travel.passenger.util.manager.UpdateDownloader;
import anda.travel.passenger.util.user.UserManager;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.TwoButtonDialog;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.SpHelper;
import anda.travel.utils.UpdateUtil;
import anda.travel.utils.AppUtils;
import anda.travel.view.dialog.BaseDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import javax.inject.Inject;
import rx.subscriptions.CompositeSubscription;

/**
 * 设置
 *
 */
public class SettingFragment extends BaseFragment implements SettingContract.View2 {

    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    private CompositeSubscription subscription;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    SettingPresenter presenter;
    @Inject
    UserRepository userRepository;
    @Inject
    SpHelper preferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView and onResume, so presenter is ready
        // when onResume calls subscribe(); SettingModule receives this fragment as the view the
        // presenter reports to.
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new SettingModule(this))
                .build()
                .inject(this);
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

    @OnClick({R.id.ll_rules, R.id.ll_logout, R.id.ll_about, R.id.ll_address, R.id.ll_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // An empty token from the stored preferences is treated as logged out and sends
                // the user to login instead of the address screen.
                if (TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences))) {
                    skipLogin();
                } else {
                    ChangeaddressActivity.start(getContext());
                }
                break;
            case R.id.ll_rules:
                // Without user info the tap does nothing, since the rules URL is read from the
                // user record.
                if (UserManager.getInstance().getUserInfo() != null) {
                    H5Activity.actionStart(getContext(), H5Type.LEGAL_PROVISIONS, UserManager.getInstance().getUserInfo().getRulesUrl());
                }

                break;
            case R.id.ll_logout:
                showLogoutDialog();
                break;
            case R.id.ll_about:
                AboutActivity.start(getContext());
                break;
            case R.id.ll_update:
                checkUpdate();
                break;
        }
    }


    private void checkUpdate() {
        // Each tap adds to one shared CompositeSubscription, which is unsubscribed in onDestroy.
        if (subscription == null) subscription = new CompositeSubscription();

        // The installed version name is the query; a failed request is only printed, so the user
        // sees no message.
        this.subscription.add(userRepository.getUpgradeInfo("" + AppUtils.getVersionName(getActivity())).compose(RxSchedulers.applySchedulers())
                .subscribe(this::showUpgradeDialog, Throwable::printStackTrace));
    }


    public void showUpgradeDialog(UpgradeEntity upgradeEntity) {
        // When isUpdate is false a toast says the app is current. When isUsed is false only one
        // upgrade button is offered and the dialog cannot be cancelled; when it is true a second
        // button dismisses it. Both dialogs fall back to a default title when updTitle is empty.
        if (upgradeEntity.isUpdate()) {
            if (!upgradeEntity.isUsed()) {
                new ConfirmDialog(getContext(), TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新" : upgradeEntity.getUpdTitle(),
                        upgradeEntity.getUpdContent(), "立即升级").setConfirmListener(dialog -> downloadUpdate(upgradeEntity, dialog))
                        .cancelable(false)
                        .show();
            } else {
                new TwoButtonDialog(getContext(), TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新" : upgradeEntity.getUpdTitle(),
                        upgradeEntity.getUpdContent(), "暂不升级", "立即升级")
                        .setCancelListener(BaseDialog::dismiss)
                        .setConfirmListener(dialog -> installUpdate(upgradeEntity, dialog))
                        .cancelable(false)
                        .show();
            }

        } else {
            toast("已是最新版!");
        }

    }


    /**
     * 下载更新
     *
     * @param entity       升级实体
     * @param baseDialog   弹框引用
     */

    private void downloadUpdate(UpgradeEntity entity, BaseDialog baseDialog) {
        // With an empty update URL nothing is downloaded and the dialog is just dismissed.
        if (!entity.getUpdUrl().isEmpty()) {
            // On Android O and later the app needs permission to install packages. Without it, the
            // system settings page for this package opens and the method returns without
            // dismissing, so the non-cancelable dialog stays up for another tap after permission
            // is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            // fileSize is multiplied by 1024 before it reaches the downloader, e.g. 2048 becomes
            // 2097152; UpdateUtil.register gets the application context, which outlives this
            // fragment.
            UpdateDownloader.getInstance().download(getActivity(), entity.getFileSize()*1024,entity.getUpdUrl());
            UpdateUtil.register(getContext().getApplicationContext());
        }
        baseDialog.dismiss();
    }

    /**
     * 更新
     *
     * @param entity       升级实体
     * @param baseDialog   弹框引用
     */

    private void installUpdate(UpgradeEntity entity, BaseDialog baseDialog) {
        // Same steps as downloadUpdate: an empty URL only dismisses, a missing install permission
        // opens the settings page and keeps the dialog, otherwise the download starts.
        if (!entity.getUpdUrl().isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            UpdateDownloader.getInstance().download(getActivity(), entity.getFileSize()*1024,entity.getUpdUrl());
            UpdateUtil.register(getContext().getApplicationContext());
        }
        baseDialog.dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every upgrade request still held by the shared subscription so no reply reaches a
        // destroyed fragment; null means no check was ever started.
        if (this.subscription != null)
            this.subscription.unsubscribe();
    }

    private void showLogoutDialog() {
        new TwoButtonDialog(getContext(), getString(R.string.logout), getString(R.string.sure_logout)).setConfirmListener(dialog -> logout(dialog))
                .setCancelListener(BaseDialog::dismiss).show();
    }

    /**
     * presenter.logoutRemote sends the remote logout; local state is cleared later
     * in logout().
     */
    private void logout(BaseDialog dialog) {
        presenter.logoutRemote();
        // The dialog closes right after the request starts; success arrives later through
        // logout(), failure through the presenter's network error handling.
        dialog.dismiss();
    }

    @Override
    public void showLogoutRow() {
        // Only shows the row; it is hidden in logout(), so a resume never hides it.
        llLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void logout() {
        // Called by the presenter once the remote logout succeeds: the row is hidden, the
        // presenter clears local user data, and MainActivity is started.
        toast(R.string.logout_success);
        llLogout.setVisibility(View.GONE);
        presenter.logout();
        MainActivity.start(getActivity());
    }
}
