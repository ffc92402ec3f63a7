// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeResult (forward geocoding is not offered
// by this stand-in; the type exists for OnGeocodeSearchListener).
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
