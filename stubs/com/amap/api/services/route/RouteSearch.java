// Stand-in for AMap search SDK com.amap.api.services.route.RouteSearch (needs the vendor's servers): a drive
// route is the straight line between the points (through any pass-by points), driven at 30 km/h.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;

    /** Metres per second (30 km/h). */
    private static final double SPEED = 30000.0 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final List<LatLonPoint> passedBy;

        /**
         * mode, avoidPolygons and avoidRoad are ignored, so every strategy and every avoid area
         * gives the same straight route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            passedBy = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedBy;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(ft.getFrom());
        if (query.getPassedByPoints() != null) {
            points.addAll(query.getPassedByPoints());
        }
        points.add(ft.getTo());
        DrivePath path = new DrivePath();
        // Each leg becomes one two-point step, so two pass-by points give three steps.
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            DriveStep step = new DriveStep();
            step.polyline.add(a);
            step.polyline.add(b);
            path.steps.add(step);
            path.distance += (float) PlaceTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        // At 30 km/h, 10,000 m gives round(10000 / 8.333) = 1200 s.
        path.duration = Math.round(path.distance / SPEED);
        DriveRouteResult result = new DriveRouteResult();
        result.paths.add(path);
        return result;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        // Unlike the SDK, the route is calculated on the main thread when the posted task runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            try {
                listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onDriveRouteSearched(null, e.getErrorCode());
            }
        });
    }
}
