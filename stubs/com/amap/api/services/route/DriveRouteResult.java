// Stand-in for AMap search SDK com.amap.api.services.route.DriveRouteResult.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    final RouteSearch.DriveRouteQuery query;
    final List<DrivePath> paths = new ArrayList<>();

    DriveRouteResult(RouteSearch.DriveRouteQuery query) {
        this.query = query;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return query;
    }

    public LatLonPoint getStartPos() {
        return query.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return query.getFromAndTo().getTo();
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
