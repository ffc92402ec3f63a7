// Stand-in for AMap search SDK com.amap.api.services.route.DriveRouteResult.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {

    final List<DrivePath> paths = new ArrayList<>();

    public List<DrivePath> getPaths() {
        return paths;
    }
}
