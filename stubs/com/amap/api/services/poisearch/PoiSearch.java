// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch (needs the vendor's servers):
// keyword / city / circle search over the stand-in's place list, paged (pages count from 1).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * ctgr is ignored, so no category filter applies, unlike the SDK.
         */
        public Query(String query, String ctgr, String city) {
            queryString = query;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = Math.max(1, size);
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int num) {
            pageNum = Math.max(1, num);
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            radius = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null || (bound == null && (query.getQueryString() == null || query.getQueryString().trim().isEmpty()))) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint c = bound != null ? bound.getCenter() : null;
        ArrayList<PoiItem> found = new ArrayList<>();
        ArrayList<PoiItem> elsewhere = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (!PlaceTable.matches(p, query.getQueryString())) {
                continue;
            }
            PoiItem item = c != null ? p.toPoiItem(c.getLatitude(), c.getLongitude()) : p.toPoiItem(p.lat, p.lng);
            if (c != null) {
                if (item.getDistance() <= bound.getRange()) {
                    found.add(item);
                }
            } else if (PlaceTable.inCity(p, query.getCity())) {
                found.add(item);
            } else {
                elsewhere.add(item);
            }
        }
        if (c != null) {
            Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        } else {
            for (PoiItem item : found) {
                item.setDistance(-1);
            }
            for (PoiItem item : elsewhere) {
                item.setDistance(-1);
            }
        }
        found.addAll(elsewhere);
        int size = query.getPageSize();
        // A page past the end gives an empty list. For example, 22 hits with size 20 on page 3
        // give from = min(22, 40) = 22.
        int from = Math.min(found.size(), (query.getPageNum() - 1) * size);
        int to = Math.min(found.size(), from + size);
        return new PoiResult(new ArrayList<>(found.subList(from, to)));
    }

    public void searchPOIAsyn() {
        // Unlike the SDK, the search runs on the main thread when the posted task runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            try {
                listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onPoiSearched(null, e.getErrorCode());
            }
        });
    }
}
