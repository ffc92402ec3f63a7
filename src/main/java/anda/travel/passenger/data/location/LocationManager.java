/*
 * Wraps AMap's callback-based location client, reverse geocoder, POI search and drive-route search
 * in RxJava Observables. Each Observable creates a fresh AMap object per subscription, then
 * registers a listener that turns the result into onNext/onCompleted or onError. Only after that
 * does it start the request. Successful fixes are kept in the static location field and, once mSP
 * is injected, saved as JSON under a SpHelper key. Search results are converted to AddressEntity,
 * except the drive route, which is passed through as is.
 */
package anda.travel.passenger.data.location;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.utils.SpHelper;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;

/**
 * 定位与地图搜索: wraps the AMap location client and search services in Observables.
 */
@Singleton
public class LocationManager {

    /**
     * Key read back by UserLocationParams (spelling kept).
     */
    private static final String KEY_LAST_LOCATION = "LAST_LOCTION_INFO";
    /**
     * Only page 0, with up to 20 items, is requested; there is no paging, so results beyond the
     * first 20 are never fetched.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Radius handed to PoiSearch.SearchBound around the center point; only searchNearby uses it.
     */
    private static final int NEARBY_RADIUS = 1000;

    /**
     * The latest successful fix, shared with code that has no instance.
     */
    public static AMapLocation location;

    /**
     * Field-injected after the constructor runs, so it is null inside the constructor and until
     * injection; saveLocation checks for this.
     */
    @Inject
    public SpHelper mSP;

    private final Context context;

    @Inject
    public LocationManager(Context context) {
        // Prefers the application context so this singleton does not keep an Activity alive, and
        // falls back to the given context when none is returned.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Returns the static field, so every instance sees the same value; it is null until the first
     * successful fix in this process.
     */
    public AMapLocation getLastLocation() {
        return location;
    }

    ////////////////定位////////////////////////////////////////////////////////////////

    /**
     * One fix, then the client is released.
     */
    public Observable<AMapLocation> locate() {
        return startLocation(true);
    }

    /**
     * Every fix until unsubscribed.
     */
    public Observable<AMapLocation> observeLocation() {
        return startLocation(false);
    }

    /**
     * A new AMapLocationClient is made for each subscriber, so two subscribers run two clients.
     * once controls both the client's one-shot mode and whether the stream completes.
     */
    private Observable<AMapLocation> startLocation(boolean once) {
        // LATEST backpressure keeps only the newest undelivered fix when the subscriber falls
        // behind, dropping the older ones.
        return Observable.create(emitter -> {
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(once);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(aMapLocation -> {
                // Only error code 0 counts as success; a null location or any other code goes to
                // onError.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // Saved before emitting, so a subscriber that calls getLastLocation inside
                    // onNext already sees this fix.
                    saveLocation(aMapLocation);
                    emitter.onNext(aMapLocation);
                    // Completing a one-shot stream triggers the cancellation below and releases
                    // the client.
                    if (once) emitter.onCompleted();
                } else {
                    // onError ends the stream even in continuous mode, so one failed fix stops
                    // observeLocation and its subscriber must resubscribe.
                    emitter.onError(new Throwable(aMapLocation == null ? "location failed"
                            : aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo()));
                }
            });
            // Runs on unsubscribe or termination; without it the client would keep locating and
            // hold on to its resources.
            emitter.setCancellation(() -> {
                client.stopLocation();
                client.onDestroy();
            });
            // Started last, after the listener and the cancellation are in place, so no early
            // callback is lost and an immediate unsubscribe still cleans up.
            client.startLocation();
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * Updates the static field first, so it is set even when mSP is not yet injected. The JSON
     * keys adCode, lng and lat match UserLocationEntity's fields.
     */
    private void saveLocation(AMapLocation aMapLocation) {
        location = aMapLocation;
        if (mSP == null) return;
        JSONObject json = new JSONObject();
        json.put("adCode", aMapLocation.getAdCode());
        json.put("lng", aMapLocation.getLongitude());
        json.put("lat", aMapLocation.getLatitude());
        mSP.putString(KEY_LAST_LOCATION, json.toJSONString());
    }

    ////////////////逆地理编码////////////////////////////////////////////////////////////////

    public Observable<AddressEntity> reverseGeocode(LatLng latLng) {
        // One-shot reverse geocode of latLng: code 1000 with a non-null address emits one
        // AddressEntity and completes, and anything else errors.
        return Observable.create(emitter -> {
            GeocodeSearch search = new GeocodeSearch(context);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
                        emitter.onNext(toEntity(result.getRegeocodeAddress(), latLng));
                        emitter.onCompleted();
                    } else {
                        emitter.onError(new Throwable("regeocode failed: " + code));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {
                }
            });
            // Queries with radius 200 around the point in AMAP coordinates; the call is
            // asynchronous and answers through the listener above.
            search.getFromLocationAsyn(new RegeocodeQuery(
                    new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Titles the entity with the first nearby POI, falling back to the formatted address; with no
     * POIs, title, addressTitle and address all equal the formatted address. The coordinates come
     * from the requested point, not from the result.
     */
    private static AddressEntity toEntity(RegeocodeAddress address, LatLng latLng) {
        AddressEntity entity = new AddressEntity();
        String title = address.getFormatAddress();
        if (address.getPois() != null && !address.getPois().isEmpty()) {
            title = address.getPois().get(0).getTitle();
        }
        entity.setTitle(title);
        entity.setAddressTitle(title);
        entity.setAddress(address.getFormatAddress());
        entity.setCity(address.getCity());
        entity.setAdCode(address.getAdCode());
        entity.setLat(latLng.latitude);
        entity.setLng(latLng.longitude);
        return entity;
    }

    ////////////////POI 搜索////////////////////////////////////////////////////////////////

    public Observable<List<AddressEntity>> searchInCity(String keyword, String city) {
        return searchPoi(keyword, city, null);
    }

    public Observable<List<AddressEntity>> searchByKeyword(String keyword) {
        // Passes an empty city, so only the keyword is set in the query.
        return searchPoi(keyword, "", null);
    }

    public Observable<List<AddressEntity>> searchByCity(String city) {
        return searchPoi(city, city, null);
    }

    public Observable<List<AddressEntity>> searchNearby(LatLng latLng) {
        // Empty keyword and city, so the results are narrowed only by the NEARBY_RADIUS bound
        // around latLng that searchPoi sets.
        return searchPoi("", "", new LatLonPoint(latLng.latitude, latLng.longitude));
    }

    private Observable<List<AddressEntity>> searchPoi(String keyword, String city, LatLonPoint center) {
        return Observable.create(emitter -> {
            // The second argument, the POI type, is always empty here, so no category filter is
            // applied.
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
            query.setPageSize(PAGE_SIZE);
            query.setPageNum(0);
            PoiSearch search = new PoiSearch(context, query);
            if (center != null) search.setBound(new PoiSearch.SearchBound(center, NEARBY_RADIUS));
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    if (code != 1000) {
                        emitter.onError(new Throwable("poi search failed: " + code));
                        return;
                    }
                    List<AddressEntity> list = new ArrayList<>();
                    // A null result or null POI list yields an empty list, not an error, so
                    // subscribers must handle zero items.
                    if (result != null && result.getPois() != null) {
                        for (PoiItem item : result.getPois()) list.add(toEntity(item));
                    }
                    emitter.onNext(list);
                    emitter.onCompleted();
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {
                }
            });
            search.searchPOIAsyn();
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Uses the POI snippet as the address; when the item has no point, lat and lng are never set
     * on the entity.
     */
    private static AddressEntity toEntity(PoiItem item) {
        AddressEntity entity = new AddressEntity();
        entity.setTitle(item.getTitle());
        entity.setAddressTitle(item.getTitle());
        entity.setAddress(item.getSnippet());
        entity.setCity(item.getCityName());
        entity.setAdCode(item.getAdCode());
        if (item.getLatLonPoint() != null) {
            entity.setLat(item.getLatLonPoint().getLatitude());
            entity.setLng(item.getLatLonPoint().getLongitude());
        }
        return entity;
    }

    ////////////////驾车路线////////////////////////////////////////////////////////////////

    public Observable<DriveRouteResult> searchDriveRoute(LatLonPoint from, LatLonPoint to) {
        // One-shot drive route search: on code 1000 it emits the raw DriveRouteResult and
        // completes, and otherwise it errors.
        return Observable.create(emitter -> {
            RouteSearch search = new RouteSearch(context);
            search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int code) {
                    if (code == 1000 && result != null) {
                        emitter.onNext(result);
                        emitter.onCompleted();
                    } else {
                        emitter.onError(new Throwable("drive route failed: " + code));
                    }
                }

                @Override
                public void onBusRouteSearched(BusRouteResult result, int code) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int code) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int code) {
                }
            });
            // Uses the default driving strategy with no via points, no avoid areas and an empty
            // avoid road.
            search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(from, to), RouteSearch.DrivingDefault, null, null, ""));
        }, Emitter.BackpressureMode.BUFFER);
    }
}
