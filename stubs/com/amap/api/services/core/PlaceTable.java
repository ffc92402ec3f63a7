// Part of the AMap search stand-in (not an AMap class): the small list of known places that the location,
// geocode, POI and route stand-ins compute their answers from.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {

    public static final class Place {
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;

        /**
         * Expects the nine fields in the order given above ROWS; the table is parsed once, when
         * the class loads.
         */
        Place(String[] f) {
            name = f[0];
            address = f[1];
            lat = Double.parseDouble(f[2]);
            lng = Double.parseDouble(f[3]);
            province = f[4];
            city = f[5];
            cityCode = f[6];
            district = f[7];
            adCode = f[8];
        }

        public PoiItem toPoiItem(double fromLat, double fromLng) {
            PoiItem item = new PoiItem(new LatLonPoint(lat, lng), name, address);
            item.setCityName(city);
            item.setAdCode(adCode);
            // The distance is cut to whole metres, so 1234.9 m becomes 1234.
            item.setDistance((int) distance(fromLat, fromLng, lat, lng));
            return item;
        }
    }

    /** name|address|lat|lng|province|city|cityCode|district|adCode */
    private static final String[] ROWS = {
            "厦门高崎国际机场|高崎南五路|24.5440|118.1278|福建省|厦门市|0592|湖里区|350206",
            "厦门站|厦禾路900号|24.4684|118.1158|福建省|厦门市|0592|思明区|350203",
            "厦门北站|后溪镇|24.6376|118.0741|福建省|厦门市|0592|集美区|350211",
            "莲坂|嘉禾路|24.4905|118.1102|福建省|厦门市|0592|思明区|350203",
            "中山路步行街|中山路|24.4578|118.0832|福建省|厦门市|0592|思明区|350203",
            "厦门轮渡码头|鹭江道|24.4566|118.0765|福建省|厦门市|0592|思明区|350203",
            "鼓浪屿|鼓浪屿|24.4474|118.0672|福建省|厦门市|0592|思明区|350203",
            "厦门大学|思明南路422号|24.4376|118.0989|福建省|厦门市|0592|思明区|350203",
            "南普陀寺|思明南路515号|24.4423|118.0967|福建省|厦门市|0592|思明区|350203",
            "曾厝垵|环岛南路|24.4298|118.1295|福建省|厦门市|0592|思明区|350203",
            "白鹭洲公园|湖滨中路|24.4773|118.1012|福建省|厦门市|0592|思明区|350203",
            "厦门国际会展中心|会展路198号|24.4703|118.1913|福建省|厦门市|0592|思明区|350203",
            "SM城市广场|嘉禾路468号|24.5045|118.1339|福建省|厦门市|0592|湖里区|350206",
            "五缘湾湿地公园|五缘湾|24.5241|118.1785|福建省|厦门市|0592|湖里区|350206",
            "集美学村|嘉庚路|24.5758|118.1051|福建省|厦门市|0592|集美区|350211",
            "海沧区人民政府|滨湖北路|24.4846|118.0327|福建省|厦门市|0592|海沧区|350205",
            "同安区人民政府|环城南路|24.7230|118.1520|福建省|厦门市|0592|同安区|350212",
            "翔安区人民政府|行政中心|24.6186|118.2470|福建省|厦门市|0592|翔安区|350213",
            "福州站|华林路502号|26.1120|119.3186|福建省|福州市|0591|晋安区|350111",
            "福州长乐国际机场|漳港街道|25.9350|119.6633|福建省|福州市|0591|长乐区|350112",
            "三坊七巷|南后街|26.0830|119.2960|福建省|福州市|0591|鼓楼区|350102",
            "开元寺|西街176号|24.9140|118.5830|福建省|泉州市|0595|鲤城区|350502",
    };

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (String row : ROWS) {
            PLACES.add(new Place(row.split("\\|")));
        }
    }

    private PlaceTable() {
    }

    public static List<Place> all() {
        return Collections.unmodifiableList(PLACES);
    }

    /** The nearest place within 50 km, or null. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        // The search starts at 50,000 m and keeps only strictly nearer places. A point 50 km or
        // more from every row gives null, and of two equally near rows the earlier one wins.
        double bestDistance = 50000;
        for (Place p : PLACES) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** True if {@code city} (a name with or without 市, a city code or an adcode) is empty or names p's city. */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        // A six-digit code is compared on its first four digits only, so 350200 matches a place
        // whose adcode is 350203.
        if (c.matches("\\d{6}")) {
            return p.adCode.substring(0, 4).equals(c.substring(0, 4));
        }
        return c.equals(p.cityCode) || c.equals(p.city) || c.equals(p.city.replace("市", ""));
    }

    public static boolean matches(Place p, String keyword) {
        return keyword == null || keyword.trim().isEmpty() || p.name.contains(keyword.trim())
                || p.address.contains(keyword.trim());
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Math.min keeps rounding from pushing the argument of asin above 1.
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
