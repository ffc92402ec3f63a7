/*
 * Keeps a TabLayout of businesses in step with BusinessManager and HomeUIManager. On creation it
 * draws the saved list at once. It then locates the device, fetches the businesses for that area
 * code, saves them and redraws. Every redraw selects one tab, and each selection sets
 * HomeUIManager's current business. HomeUIEvents, handled on the main thread, hide or show the
 * tabs or switch to one fixed business, and the menu button posts SHOW_MENU.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.manager.BusinessManager;
import anda.travel.utils.RxSchedulers;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页顶部: the menu button and one tab per business open in the located city. Choosing a tab makes
 * it the current business (HomeUIManager posts HomeUIEvent 13, on which MainActivity shows its
 * panel). The tabs are hidden while an order is confirmed or waited for.
 */
public class HomeControlsFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * entBusiUuid of the business that a CHARTERED_TO_CUSTOM event selects; it is matched against
     * getEntBusiUuid, not getUuid.
     */
    private static final String CUSTOM_CAR = "ENTBUSINESS100000000000000000008";

    @BindView(R.id.tl_home_business)
    TabLayout tlHomeBusiness;

    private Unbinder unbinder;
    private HomeUIManager homeUIManager;
    private BusinessManager businessManager;
    /**
     * Copy of the list behind the tabs; index i here is tab i, which onTabSelected relies on.
     */
    private final List<BusinessEntity> businesses = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static HomeControlsFragment newInstance() {
        return new HomeControlsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home_controls, container, false);
        unbinder = ButterKnife.bind(this, mView);
        homeUIManager = Application.getAppComponent().homeUIManager();
        businessManager = Application.getAppComponent().businessManager();
        tlHomeBusiness.addOnTabSelectedListener(this);
        // Registered here and unregistered in onDestroyView, so events reach the tabs only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Saved businesses appear before the location request returns; loadBusinesses then
        // replaces them.
        showBusinesses(businessManager.getBusinesses());
        loadBusinesses();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // clear, unlike unsubscribe, leaves the composite usable for the next onCreateView, and it
        // stops a pending result from touching unbound views.
        subscriptions.clear();
        unbinder.unbind();
    }

    /**
     * The businesses of the located city replace the saved list.
     */
    private void loadBusinesses() {
        // An error is only printed and the tabs keep their previous list; an empty result is still
        // saved, but showBusinesses ignores it.
        subscriptions.add(Application.getAppComponent().locationManager().locate()
                .flatMap(location -> businessManager.getBusinesses(location.getAdCode()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> {
                    businessManager.save(list);
                    showBusinesses(list);
                }, Throwable::printStackTrace));
    }

    private void showBusinesses(List<BusinessEntity> list) {
        if (list == null || list.isEmpty()) return;
        // Read before rebuilding, so the current business stays selected after a refresh.
        BusinessEntity current = homeUIManager.getCurrentBusiness();
        businesses.clear();
        businesses.addAll(list);
        // The listener is off while tabs are removed and added, so rebuilding never sets a current
        // business from a half-built list.
        tlHomeBusiness.removeOnTabSelectedListener(this);
        tlHomeBusiness.removeAllTabs();
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            BusinessEntity business = list.get(i);
            tlHomeBusiness.addTab(tlHomeBusiness.newTab().setText(business.getName()), false);
            // With a current business, the tab with its uuid wins; otherwise the default tab wins.
            // A later match overrides an earlier one, and no match leaves tab 0. Example: no
            // current business and list [A, B, C] with B default gives selected 1.
            if (current != null ? TextUtils.equals(current.getUuid(), business.getUuid()) : business.isDefault()) {
                selected = i;
            }
        }
        tlHomeBusiness.addOnTabSelectedListener(this);
        // Tabs were added unselected, so this select fires onTabSelected even for tab 0.
        tlHomeBusiness.getTabAt(selected).select();
    }

    private void selectBusiness(String entBusiUuid) {
        for (int i = 0; i < businesses.size(); i++) {
            if (TextUtils.equals(businesses.get(i).getEntBusiUuid(), entBusiUuid)) {
                // If this tab is already selected, TabLayout reports a reselect, which is ignored
                // here; an unknown id changes nothing.
                tlHomeBusiness.getTabAt(i).select();
                return;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Also when it is the current one: a new home screen shows its panel on this.
        homeUIManager.setCurrentBusiness(businesses.get(tab.getPosition()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @OnClick(R.id.iv_home_menu)
    public void onClick(View view) {
        EventBus.getDefault().post(new HomeUIEvent(HomeUIEvent.SHOW_MENU));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        switch (event.type) {
            case HomeUIEvent.SHOW_VIEW_TYPE_HOME:
                tlHomeBusiness.setVisibility(View.VISIBLE);
                break;
            case HomeUIEvent.SHOW_VIEW_TYPE_CONFIRM:
            case HomeUIEvent.SHOW_VIEW_TYPE_WAITING:
                tlHomeBusiness.setVisibility(View.GONE);
                break;
            case HomeUIEvent.CHARTERED_TO_CUSTOM:
                selectBusiness(CUSTOM_CAR);
                break;
        }
    }
}
