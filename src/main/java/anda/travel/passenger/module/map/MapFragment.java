/*
 * Keeps an AMap in sync with MapEvent messages delivered on the main thread. Markers live in
 * locationMarkers keyed by location type, in carMarkers keyed by car id, and in the single
 * driverMarker; the three Polyline fields hold at most one planned, one navigation and one
 * real-track line. Route searches run through RxJava and are collected in subscriptions so they
 * can be dropped with the view. fitCamera reads all of this state to frame the camera, and
 * switching to HOME clears the route and driver state.
 */
package anda.travel.passenger.module.map;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.event.MapEvent;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.DriverCarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.RxSchedulers;
import anda.travel.utils.ScreenUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * 地图: draws what HomeUIManager and MapController post as MapEvent (location markers, nearby
 * cars, the driver with his bubble, planned, driven and real routes, camera moves). In the HOME
 * mode a nail marks the map centre, and each camera stop is posted as MapEvent 1001. Only the map
 * of the screen in front listens.
 */
public class MapFragment extends BaseFragment {

    /**
     * Zoom level used only when moveTo animates; the non-animated move keeps the current zoom.
     */
    private static final float ZOOM = 17;
    /** Metres per minute for the time shown in the driver's bubble (30 km/h). */
    private static final int SPEED = 500;
    /**
     * Amount value meaning no fare is known, which leaves the fare part out of the bubble.
     */
    private static final int NO_FARE = -999;

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_map_nail)
    LinearLayout llMapNail;
    @BindView(R.id.tv_map_nail)
    TextView tvMapNail;

    private Unbinder unbinder;
    private AMap aMap;
    /**
     * Current MapMode; it gates the camera-centre event and decides in setMode whether routes and
     * the driver are cleared.
     */
    private MapMode mode;
    /**
     * Camera padding in dp, taken from the newInstance argument or the last camera-fit event;
     * fitCamera uses the larger of the two on every side.
     */
    private int topPadding;
    private int bottomPadding;
    /**
     * At most one marker per location type, so showing the same type again moves the existing
     * marker.
     */
    private final Map<LocationVO.LocationVOType, Marker> locationMarkers = new EnumMap<>(LocationVO.LocationVOType.class);
    /**
     * Nearby-car markers keyed by car id, reconciled as a whole by showCars.
     */
    private final Map<String, Marker> carMarkers = new HashMap<>();
    /**
     * Marker of the assigned driver; its object holds the car id so REMOVE_CAR can find it.
     */
    private Marker driverMarker;
    private Polyline planLine;
    private Polyline navLine;
    private Polyline realLine;
    /**
     * Holds pending route searches; it is cleared in onDestroyView so their results are not drawn
     * after the view is gone.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * @param padding the camera padding (dp) until a MapEvent 102 gives other ones
     */
    public static MapFragment newInstance(MapMode mode, int padding) {
        // The mode and padding go into the arguments so they survive fragment re-creation and are
        // read back in onCreateView.
        Bundle args = new Bundle();
        args.putSerializable("MAP_MODE", mode);
        args.putInt("PADDING", padding);
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Both sides start from the same padding until a camera-fit event sets them separately.
        topPadding = bottomPadding = getArguments().getInt("PADDING");
        // AMap's MapView needs onCreate with the saved state before its map is fetched and used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        // Pinch zoom keeps the screen centre fixed, so the centre nail still points at the same
        // place after scaling.
        uiSettings.setGestureScaleByMapCenter(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // The new centre is posted only in HOME mode with the nail shown; other modes move
                // the camera silently.
                if (mode == MapMode.HOME && llMapNail.getVisibility() == View.VISIBLE) {
                    EventBus.getDefault().post(new MapEvent(MapEvent.CAMERA_CENTER_CHANGED, position.target));
                }
            }
        });
        // setMode is called after ButterKnife binding because it changes llMapNail's visibility.
        setMode((MapMode) getArguments().getSerializable("MAP_MODE"));
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so non-sticky events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // unbind sets mapView to null, so the check covers a state save that happens after
        // onDestroyView.
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are cleared before the map is destroyed so a late route result cannot add
        // a line to it.
        subscriptions.clear();
        mapView.onDestroy();
        unbinder.unbind();
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case MapEvent.SHOW_CAMERA_CENTER:
                // obj2 equal to TRUE animates and zooms to ZOOM; anything else, including null,
                // jumps without changing zoom.
                if (event.obj1 != null) moveTo((LatLng) event.obj1, Boolean.TRUE.equals(event.obj2));
                break;
            case MapEvent.SHOW_SUITABLE_CAMERA:
            case MapEvent.SHOW_SUITABLE_CAMERA_CLICK:
                // obj1 and obj2 carry the top and bottom padding in dp as Integer values and
                // replace the stored ones before fitting.
                topPadding = (Integer) event.obj1;
                bottomPadding = (Integer) event.obj2;
                // Only the click variant includes the user's own location in the fitted points.
                fitCamera(event.type == MapEvent.SHOW_SUITABLE_CAMERA_CLICK);
                break;
            case MapEvent.SHOW_LOCATION:
                LocationVO location = (LocationVO) event.obj1;
                if (location == null || location.getLatLng() == null) break;
                showLocation(location);
                // The location marker is updated even when obj2 does not ask the camera to follow.
                if (Boolean.TRUE.equals(event.obj2)) moveTo(location.getLatLng(), true);
                break;
            case MapEvent.HIDE_LOCATION:
                // obj1 is the location type; removing a type that has no marker does nothing
                // because removeMarker accepts null.
                removeMarker(locationMarkers.remove(event.obj1));
                break;
            case MapEvent.SHOW_CAMERA_CENTER_NAIL:
                llMapNail.setVisibility(Boolean.TRUE.equals(event.obj1) ? View.VISIBLE : View.GONE);
                break;
            case MapEvent.SHOW_PLANNING_ROUTE:
            case MapEvent.SHOW_NAVIGATION_ROUTE:
                showRoute((LocationVO) event.obj1, (LocationVO) event.obj2, event.type == MapEvent.SHOW_PLANNING_ROUTE);
                break;
            case MapEvent.HIDE_PLANNING_ROUTE:
                planLine = removeLine(planLine);
                break;
            case MapEvent.HIDE_NAVIGATION_ROUTE:
                // Hiding the navigation route also drops the real track and the driver marker.
                navLine = removeLine(navLine);
                realLine = removeLine(realLine);
                removeMarker(driverMarker);
                driverMarker = null;
                break;
            case MapEvent.UPDATE_ONGOING_DRIVER_POSITION:
            case MapEvent.UPDATE_FEE:
                // Both position and fee updates redraw the driver, with obj2 being the point the
                // bubble distance is measured to.
                showDriver((DriverCarVO) event.obj1, (LatLng) event.obj2);
                break;
            case MapEvent.REMOVE_CAR:
                // The driver marker's object is the car id set in showDriver, so removing that car
                // id removes the driver too; the same id is then dropped from the car markers.
                if (driverMarker != null && event.obj1 != null && event.obj1.equals(driverMarker.getObject())) {
                    removeMarker(driverMarker);
                    driverMarker = null;
                }
                removeMarker(carMarkers.remove(event.obj1));
                break;
            case MapEvent.MOVE_ALL_CARS:
                showCars((List<CarVO>) event.obj1);
                break;
            case MapEvent.REMOVE_ALL_CARS:
                showCars(null);
                break;
            case MapEvent.NAIL_OPEN:
                // While the nail is held open its text is hidden; on close the text reappears only
                // if some is set.
                tvMapNail.setVisibility(View.GONE);
                break;
            case MapEvent.NAIL_CLOSED:
                tvMapNail.setVisibility(tvMapNail.getText().length() > 0 ? View.VISIBLE : View.GONE);
                break;
            case MapEvent.SHOW_ARRIVED_MINUTE:
                showNailText(getString(R.string.map_nail_minutes, (Integer) event.obj1));
                break;
            case MapEvent.SHOW_LOADING:
                // Turning loading off sets an empty text, which also hides the label.
                showNailText(Boolean.TRUE.equals(event.obj1) ? getString(R.string.map_nail_loading) : "");
                break;
            case MapEvent.MAP_VIEW_TYPE:
                setMode((MapMode) event.obj1);
                break;
            case MapEvent.MAP_REAL_POSITION:
                showRealPoints((List<RealPointLibEntity>) event.obj1, (LocationVO) event.obj2, (LocationVO) event.obj3);
                break;
        }
    }

    /**
     * Route lines and the driver are cleared only when switching to HOME; location and car markers
     * stay in every mode.
     */
    private void setMode(MapMode mode) {
        this.mode = mode;
        llMapNail.setVisibility(mode == MapMode.HOME ? View.VISIBLE : View.GONE);
        if (mode == MapMode.HOME) {
            planLine = removeLine(planLine);
            navLine = removeLine(navLine);
            realLine = removeLine(realLine);
            removeMarker(driverMarker);
            driverMarker = null;
        }
    }

    private void showNailText(String text) {
        tvMapNail.setText(text);
        tvMapNail.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void moveTo(LatLng latLng, boolean animate) {
        if (animate) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Fits the camera to the origin, the destination, the driver and the drawn routes; with
     * withUser the user's own location too.
     */
    private void fitCamera(boolean withUser) {
        // Location markers are gathered first, skipping MY_LOCATION unless withUser is set, then
        // the driver and every point of each drawn line.
        List<LatLng> points = new ArrayList<>();
        for (Map.Entry<LocationVO.LocationVOType, Marker> entry : locationMarkers.entrySet()) {
            if (withUser || entry.getKey() != LocationVO.LocationVOType.MY_LOCATION) {
                points.add(entry.getValue().getPosition());
            }
        }
        if (driverMarker != null) points.add(driverMarker.getPosition());
        for (Polyline line : new Polyline[]{planLine, navLine, realLine}) {
            if (line != null) points.addAll(line.getPoints());
        }
        if (points.isEmpty()) return;
        // One point gives no area to fit, so the camera centres on it at ZOOM instead.
        if (points.size() == 1) {
            moveTo(points.get(0), true);
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) builder.include(point);
        // The larger padding is used on all sides: with top 80 and bottom 200, the bounds get 200
        // dp, converted to pixels, around them.
        int padding = ScreenUtils.dp2px(getContext(), Math.max(topPadding, bottomPadding));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private void showLocation(LocationVO location) {
        Marker marker = locationMarkers.get(location.getType());
        if (marker == null) {
            // Anchoring at bottom centre puts the pin tip on the location.
            marker = aMap.addMarker(new MarkerOptions()
                    .position(location.getLatLng())
                    .title(location.getAddress())
                    .anchor(0.5f, 1f)
                    .icon(BitmapDescriptorFactory.fromResource(locationIcon(location.getType()))));
            locationMarkers.put(location.getType(), marker);
        } else {
            marker.setPosition(location.getLatLng());
            marker.setTitle(location.getAddress());
        }
    }

    private static int locationIcon(LocationVO.LocationVOType type) {
        switch (type) {
            case ORIGIN:
                return R.drawable.ditu_icon_qidian;
            case DEST:
                return R.drawable.ditu_icon_zongdian;
            default:
                // Every type besides ORIGIN and DEST, MY_LOCATION among them, uses the avatar
                // placeholder.
                return R.drawable.map_avatar_placeholder;
        }
    }

    private static int carIcon(CarType carType) {
        // Only FAST_CAR gets its own icon; every other car type uses the second drawable.
        return carType == CarType.FAST_CAR ? R.drawable.kuaiche : R.drawable.shangwu;
    }

    /**
     * Marks origin and destination and draws the driving route between them (a straight line when
     * no route is found).
     */
    private void showRoute(LocationVO origin, LocationVO dest, boolean planning) {
        // Both ends must be present; otherwise nothing is marked or drawn.
        if (origin == null || dest == null) return;
        showLocation(origin);
        showLocation(dest);
        LatLng from = origin.getLatLng();
        LatLng to = dest.getLatLng();
        // The drive route search result becomes a polyline; on error a straight two-point line is
        // drawn instead, so the route is shown either way.
        subscriptions.add(Application.getAppComponent().locationManager()
                .searchDriveRoute(new LatLonPoint(from.latitude, from.longitude), new LatLonPoint(to.latitude, to.longitude))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> drawRoute(routePoints(result, from, to), planning),
                        e -> drawRoute(straight(from, to), planning)));
    }

    private static List<LatLng> straight(LatLng from, LatLng to) {
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        return points;
    }

    /**
     * Points are the origin, then every polyline point of every step of the first path, then the
     * destination; with no paths the result is just the two ends.
     */
    private static List<LatLng> routePoints(DriveRouteResult result, LatLng from, LatLng to) {
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        if (result.getPaths() != null && !result.getPaths().isEmpty()) {
            for (DriveStep step : result.getPaths().get(0).getSteps()) {
                for (LatLonPoint p : step.getPolyline()) {
                    points.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
        }
        points.add(to);
        return points;
    }

    private void drawRoute(List<LatLng> points, boolean planning) {
        // A search result can arrive after the view is gone, in which case it is dropped.
        if (mView == null || aMap == null) return;
        // The new line is added before the old one of the same kind is removed, so the route is
        // replaced without a moment with no line.
        Polyline line = aMap.addPolyline(new PolylineOptions().addAll(points).width(12)
                .color(getResources().getColor(R.color.accent_color)));
        if (planning) {
            removeLine(planLine);
            planLine = line;
        } else {
            removeLine(navLine);
            navLine = line;
        }
        // The camera is refitted to include the new line, leaving the user's own location out.
        fitCamera(false);
    }

    private void showRealPoints(List<RealPointLibEntity> realPoints, LocationVO start, LocationVO end) {
        if (start != null) showLocation(start);
        if (end != null) showLocation(end);
        // Any earlier track is removed first; a null or empty list leaves no track drawn.
        realLine = removeLine(realLine);
        if (realPoints != null && !realPoints.isEmpty()) {
            List<LatLng> points = new ArrayList<>();
            for (RealPointLibEntity point : realPoints) {
                points.add(new LatLng(point.getLat(), point.getLng()));
            }
            realLine = aMap.addPolyline(new PolylineOptions().addAll(points).width(12)
                    .color(getResources().getColor(R.color.accent_color)));
        }
    }

    private void showDriver(DriverCarVO car, LatLng end) {
        if (car == null) return;
        // This bubble type removes the driver marker and stops, whatever the car's position.
        if (car.getBubbleType() == DriverCarVO.BubbleType.REMOVE_CAR_AND_BUBBLE) {
            removeMarker(driverMarker);
            driverMarker = null;
            return;
        }
        // Without a position, the existing marker and its bubble are left as they were.
        if (car.getLatLng() == null) return;
        if (driverMarker == null) {
            driverMarker = aMap.addMarker(new MarkerOptions()
                    .position(car.getLatLng())
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(carIcon(car.getCarType()))));
        } else {
            driverMarker.setPosition(car.getLatLng());
        }
        // The car id stored on the marker is what REMOVE_CAR compares against.
        driverMarker.setObject(car.getCarId());
        String bubble = bubbleText(car, end);
        driverMarker.setSnippet(bubble);
        // A null text from bubbleText hides the info window; any other text, even an empty one,
        // shows it.
        if (bubble == null) {
            driverMarker.hideInfoWindow();
        } else {
            driverMarker.showInfoWindow();
        }
    }

    private String bubbleText(DriverCarVO car, LatLng end) {
        switch (car.getBubbleType()) {
            case SHOW_ROUTE_DISTANCE_AND_TIME:
                return end == null ? null : getString(R.string.map_bubble_to_origin, km(car.getLatLng(), end), minutes(car.getLatLng(), end));
            case SHOW_WAITING_TIME_AND_MONEY:
                // Waiting time arrives in milliseconds: 125000 ms gives 125 s and shows as 02:05.
                int seconds = car.getWaitingTime() / 1000;
                return getString(R.string.map_bubble_waiting, String.format("%02d:%02d", seconds / 60, seconds % 60),
                        MoneyUtils.format(car.getAmount()));
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                // The fare part is empty when the amount equals NO_FARE.
                String fare = car.getAmount() == NO_FARE ? "" : getString(R.string.map_bubble_fare, MoneyUtils.format(car.getAmount()));
                // Without an end point, only the fare part is returned.
                return end == null ? fare : getString(R.string.map_bubble_to_dest, km(car.getLatLng(), end), minutes(car.getLatLng(), end)) + fare;
            default:
                return null;
        }
    }

    private static String km(LatLng from, LatLng to) {
        // Straight-line metres are turned into kilometres: 2350 m becomes 2.35 before MoneyUtils
        // formats it.
        return MoneyUtils.format(AMapUtils.calculateLineDistance(from, to) / 1000);
    }

    private static int minutes(LatLng from, LatLng to) {
        // Straight-line distance at SPEED, rounded up and never below 1: 1200 m gives 2.4, shown
        // as 3, while 100 m or 0 m gives 1.
        return (int) Math.max(1, Math.ceil(AMapUtils.calculateLineDistance(from, to) / SPEED));
    }

    /**
     * Keeps one marker per nearby car: moves the ones still there, adds the new, removes the gone.
     */
    private void showCars(List<CarVO> cars) {
        // Cars without a position are skipped, so their markers count as gone; for a repeated id,
        // the last car in the list wins.
        Map<String, CarVO> byId = new HashMap<>();
        if (cars != null) {
            for (CarVO car : cars) {
                if (car.getLatLng() != null) byId.put(car.getCarId(), car);
            }
        }
        Iterator<Map.Entry<String, Marker>> it = carMarkers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Marker> entry = it.next();
            // Markers of ids not in the new list are removed from the map and from carMarkers
            // through the iterator, which avoids a concurrent modification error.
            if (!byId.containsKey(entry.getKey())) {
                entry.getValue().remove();
                it.remove();
            }
        }
        // Ids still present have their markers moved; new ids get a marker with their car type's
        // icon.
        for (CarVO car : byId.values()) {
            Marker marker = carMarkers.get(car.getCarId());
            if (marker == null) {
                carMarkers.put(car.getCarId(), aMap.addMarker(new MarkerOptions()
                        .position(car.getLatLng())
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(carIcon(car.getCarType())))));
            } else {
                marker.setPosition(car.getLatLng());
            }
        }
    }

    private static void removeMarker(Marker marker) {
        if (marker != null) marker.remove();
    }

    /**
     * Always returns null so callers can clear their field in the same assignment.
     */
    private static Polyline removeLine(Polyline line) {
        if (line != null) line.remove();
        return null;
    }
}
