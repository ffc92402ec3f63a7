/*
 * Shows an AMap map with a fixed centre nail for picking a chartered-bus origin or destination.
 * When the camera stops moving, the nail animation replays, and when it ends the presenter
 * reverse-geocodes the map centre. The presenter answers through showAddress or showError, which
 * set the address label and enable or disable the confirm button. Between onStart and onStop a
 * Handler asks the presenter for the device location every 2 seconds, and showLocation places an
 * avatar marker and a marker beneath it at that fix. Confirming hands the selected address to the
 * presenter and finishes the activity.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.buschartered.buscharteredaddress.BusCharteredAddressActivity;
import anda.travel.passenger.util.BitmapUtils;
import anda.travel.passenger.util.PositionHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import javax.inject.Inject;

public class BusCharteredMapFragment extends BaseFragment implements BusCharteredMapContract.BusCharteredMapViewContract,
        AMap.OnMapLoadedListener  {


    /*
    * 地图相关
    * */
    Unbinder unbinder;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_map_nail)
    ImageView ivMapNail;
    @BindView(R.id.iv_address_type)
    ImageView ivAddressType;
    @BindView(R.id.ll_map_nail_top)
    LinearLayout llMapNailTop;
    @BindView(R.id.iv_confirm_locate)
    ImageView ivConfirmLocate;
    @BindView(R.id.ll_origin_address)
    TextView btnSureAdr;

    @Inject
    BusCharteredMapPresenter presenter;

    /**
     * Both markers are created on the first successful fix and then reused; clearMarkers destroys
     * and nulls them so the next refresh creates them again.
     */
    private Marker avatarMarker;
    private Marker belowMarker;
    private LatLng currentLatLng;
    // 图标，用于替换默认的定位蓝点
    private BitmapDescriptor avatarIcon;
    /**
     * Read from the ADDRESS_TYPE argument in initMap; it picks the button text, the icon and which
     * presenter call the confirm click makes.
     */
    private AddressType addressType;
    private PositionHelper positionHelper;
    /**
     * Last address delivered by showAddress; the confirm click does nothing until it is set.
     */
    private AddressEntity selectedAddress;
    /**
     * Last fix with error code 0; the re-centre button uses it.
     */
    private AMapLocation lastLocation;
    /**
     * City of the previous address shown; each new address is compared with it so the activity is
     * told only when the city changes.
     */
    private String currentCity;

    private Handler handler = new Handler();


    /**
     * The type is stored in the arguments bundle under ADDRESS_TYPE so it survives fragment
     * re-creation; initMap reads it back and casts it, so the fragment should be built through
     * this method.
     */
    public static BusCharteredMapFragment newInstance(AddressType type) {
        Bundle args = new Bundle();
        BusCharteredMapFragment fragment = new BusCharteredMapFragment();
        args.putSerializable("ADDRESS_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bus_chartered_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after binding and before setupCameraListener, since both use bound views and
        // the MapView has to receive onCreate before its map is configured.
        initMap(savedInstanceState);
        setupCameraListener();
        return view;
    }

    private void initMap(Bundle savedIntanceState) {

        /*地址类型：地图上的默认文字不一样*/
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        updateTitleByType();
        /*地图控件设置*/
        mMapView.onCreate(savedIntanceState);
        UiSettings uiSettings = mMapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // The helper is started here and again in each onResume; onPause stops it.
        positionHelper = new PositionHelper(getActivity());
        positionHelper.start();
        mMapView.getMap().setOnMapLoadedListener(this);
    }

    /**
     * Any type other than ORIGIN gets the destination text and icon.
     */
    private void updateTitleByType() {
        if (addressType == AddressType.ORIGIN) {
            btnSureAdr.setText("确认起点");
            ivAddressType.setImageResource(R.drawable.ditu_icon_qidian);
        } else {
            btnSureAdr.setText("确认终点");
            ivAddressType.setImageResource(R.drawable.ditu_icon_zongdian);
        }
    }

    private void setupCameraListener() {
        Animation nailAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.nail_anim);
        nailAnimation.setInterpolator(new AccelerateDecelerateInterpolator());// 先加速后减速
        llMapNailTop.setAnimation(nailAnimation);
        // Only onCameraChangeFinish acts: it restarts the nail animation and sets a listener that
        // geocodes that finish's camera target when the animation ends. Each finish replaces the
        // listener, so a pan that ends during the bounce has its own target geocoded.
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                llMapNailTop.clearAnimation();
                llMapNailTop.startAnimation(nailAnimation);
                nailAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        presenter.reverseGeocode(cameraPosition.target);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
    }

    @Override
    public void moveMapTo(LatLng latLng) {

        // Zoom 17 with bearing and tilt 0; the move is animated, so it ends in
        // onCameraChangeFinish and leads to a reverse geocode of latLng.
        CameraUpdate cameraUpdate = buildCameraUpdate(17, latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    private void moveCamera(int zoom, LatLng latLng) {
        CameraUpdate cameraUpdate = buildCameraUpdate(zoom, latLng);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    private CameraUpdate buildCameraUpdate(int zoom, LatLng latLng) {
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0, 0);
        return CameraUpdateFactory.newCameraPosition(cameraPosition);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Polling starts at once; the runnable reschedules itself until onStop removes it.
        handler.postDelayed(locationPoller, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach, before onCreateView, so the presenter exists when the camera
        // listener and the poller first use it; it is started right after.
        DaggerBusCharteredMapComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new BusCharteredMapModule(this))
                .build()
                .inject(this);

        presenter.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // positionHelper is null before onCreateView and after onDestroy, so each use checks it
        // first.
        if (positionHelper != null) {
            positionHelper.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (positionHelper != null) {
            positionHelper.stop();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(locationPoller);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.unSubscribe();
        presenter.stop();

        if (avatarMarker != null) {
            avatarMarker.destroy();
        }
        if (belowMarker != null) {
            belowMarker.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        positionHelper = null;
    }

    // 每 2 秒请求一次定位
    Runnable locationPoller = new Runnable() {
        public void run() {
            // Removing pending callbacks first keeps at most one queued, even if run is called
            // while another post is waiting.
            handler.removeCallbacks(locationPoller);

            presenter.requestLocation();

            handler.postDelayed(locationPoller, 2 * 1000);
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void showLocation(AMapLocation location) {
        // Error code 0 counts as a good fix; any other code is only logged and leaves the markers
        // where they were.
        if (location.getErrorCode() == 0) {
            lastLocation = location;
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // refreshMarkers creates the two markers only on the first fix; later fixes just move
            // them.
            refreshMarkers();
            positionHelper.bindMarker(belowMarker);
            belowMarker.setPosition(currentLatLng);
            avatarMarker.setPosition(currentLatLng);
        } else {
            Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    }

    /**
     * 添加乘客头像和底部的光点
     */
    private void refreshMarkers() {
        if (currentLatLng != null) {
            addBelowMarker(currentLatLng);
            addAvatarMarker(currentLatLng);
        }
    }

    /**
     * Uses the downloaded avatar if showPassenger has produced one, else the placeholder drawable;
     * the 0.5,0.5 anchor centres the icon on the position.
     */
    private void addAvatarMarker(LatLng latLng) {
        if (avatarMarker != null) {
            return;
        }
        MarkerOptions avatarMarkerOptions = new MarkerOptions();
        avatarMarkerOptions.zIndex(100);
        if (avatarIcon != null) {
            avatarMarkerOptions.icon(avatarIcon);
        } else {
            avatarMarkerOptions.icon(
                    BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(),
                                    R.drawable.map_avatar_placeholder)));
        }
        avatarMarkerOptions.anchor(0.5f, .5f);
        avatarMarkerOptions.position(latLng);
        avatarMarker = mMapView.getMap().addMarker(avatarMarkerOptions);
        avatarMarker.setClickable(false);
    }

    private void addBelowMarker(LatLng latLng) {
        if (belowMarker != null) {
            return;
        }
        MarkerOptions belowMarkerOptions = new MarkerOptions();
        belowMarkerOptions.zIndex(100);
        belowMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.avatar_placeholder_below)));
        belowMarkerOptions.anchor(0.5f, .5f);
        belowMarkerOptions.position(latLng);
        belowMarker = mMapView.getMap().addMarker(belowMarkerOptions);
        belowMarker.setClickable(false);

        positionHelper.bindMarker(belowMarker);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
    }

    @Override
    public void showAddress(AddressEntity address) {
        if (address == null) {
            return;
        }
        selectedAddress = address;
        if(isInServiceRange(address.getLatlng())) {
            // Prefers addressTitle and falls back to title when addressTitle is null or empty.
            tvLocation.setText(TextUtils.isEmpty(address.getAddressTitle()) ?
                            address.getTitle() : address.getAddressTitle()
            );
            btnSureAdr.setEnabled(true);
        } else {
            tvLocation.setText(getString(R.string.no_service_range));
            btnSureAdr.setEnabled(false);
        }

        // An address without a city does not notify the activity, but currentCity is still
        // overwritten below. So if city X, then a cityless address, then X again arrive, the
        // activity is notified again for X.
        if(!TextUtils.isEmpty(address.getCity())) {
            if(!address.getCity().equals(currentCity)) {
                // 只刷新新的城市地址
                ((BusCharteredAddressActivity)getActivity()).updateAddress(address.getCity(), address.getAdCode());
            }
        }

        currentCity = address.getCity();
    }

    /**
     * The label shows the no-service text and confirm stays disabled until showAddress reports an
     * address.
     */
    @Override
    public void showError() {
        tvLocation.setText(getString(R.string.no_service_range));
        btnSureAdr.setEnabled(false);
    }

    @Override
    public void showPassenger(PassengerEntity passengerEntity) {
        // Both success and failure rebuild the markers, so the new icon replaces any already
        // drawn; on failure avatarIcon keeps its previous value. With no fix yet, refreshMarkers
        // adds nothing and the first fix uses the stored icon.
        Glide.with(BusCharteredMapFragment.this)
                .load(passengerEntity.getAvatar())
                .asBitmap()
                .transform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(getContext())})
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        avatarIcon = BitmapDescriptorFactory.fromBitmap(
                                BitmapUtils.toCircle(getActivity(), resource));
                        clearMarkers();
                        refreshMarkers();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        clearMarkers();
                        refreshMarkers();
                    }
                });
    }

    /**
     * Nulling after destroy makes addBelowMarker and addAvatarMarker build new markers instead of
     * returning early.
     */
    private void clearMarkers() {
        if (avatarMarker != null) {
            avatarMarker.destroy();
            avatarMarker = null;
        }
        if (belowMarker != null) {
            belowMarker.destroy();
            belowMarker = null;
        }
    }

    @OnClick({R.id.iv_confirm_locate, R.id.ll_origin_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_origin_address:
                // Without a selected address the click is ignored and the screen stays open.
                if (selectedAddress != null) {
                    if (AddressType.ORIGIN == addressType) {
                        presenter.saveAddress(selectedAddress);
                    } else {
                        presenter.deleteAddress(selectedAddress);
                    }

                    getActivity().finish();
                    break;
                }
                break;
            case R.id.iv_confirm_locate:
                // Re-centres only after a good fix; the animated move then leads to a reverse
                // geocode of that spot.
                if (lastLocation != null) {
                    moveMapTo(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                }
                break;
            default:
                break;

        }
    }

    private void onCameraIdle() {
    }

    private boolean isInServiceRange(LatLng loc) {
        return true;
    }

}
