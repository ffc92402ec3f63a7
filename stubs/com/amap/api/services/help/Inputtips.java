// Stand-in for AMap search SDK com.amap.api.services.help.Inputtips (needs the vendor's servers): tips are the
// known places whose name or address contains the keyword, those in the query's city first.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public List<Tip> requestInputtips() throws AMapException {
        if (query == null || query.getKeyword() == null || query.getKeyword().trim().isEmpty()) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<Tip> tips = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (!PlaceTable.matches(p, query.getKeyword())) {
                continue;
            }
            boolean inCity = PlaceTable.inCity(p, query.getCity());
            if (!inCity && query.getCityLimit()) {
                continue;
            }
            Tip tip = new Tip();
            tip.poiId = p.id;
            tip.point = new LatLonPoint(p.lat, p.lng);
            tip.name = p.name;
            tip.district = p.province + p.city + p.district;
            tip.adcode = p.adCode;
            tip.address = p.address;
            (inCity ? tips : elsewhere).add(tip);
        }
        tips.addAll(elsewhere);
        return tips;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            try {
                listener.onGetInputtips(requestInputtips(), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onGetInputtips(new ArrayList<>(), e.getErrorCode());
            }
        });
    }
}
