// Stand-in for AMap search SDK com.amap.api.services.route.DrivePath.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath extends Path {

    String strategy = "速度最快";
    final List<DriveStep> steps = new ArrayList<>();

    public String getStrategy() {
        return strategy;
    }

    public float getTolls() {
        return 0f;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
