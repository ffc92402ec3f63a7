// Stand-in for AMap search SDK com.amap.api.services.route.RideRouteResult (only drive routes are computed by this
// stand-in; the type exists for RouteSearch.OnRouteSearchListener).
package com.amap.api.services.route;

public class RideRouteResult {

    RideRouteResult() {
    }
}
