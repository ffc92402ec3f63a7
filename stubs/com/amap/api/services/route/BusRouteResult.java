// Stand-in for AMap search SDK com.amap.api.services.route.BusRouteResult (only drive routes are computed by this
// stand-in; the type exists for RouteSearch.OnRouteSearchListener).
package com.amap.api.services.route;

public class BusRouteResult {

    BusRouteResult() {
    }
}
