/*
 * Produces the adcode/lng/lat map that goes with location-based requests, as an injected singleton
 * that reads stored preferences through SpHelper. The current LocationManager fix is used first,
 * then the last location saved as JSON, then fixed default values.
 */
package anda.travel.passenger.data.params;

import anda.travel.passenger.data.entity.UserLocationEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserLocationParams {
    SpHelper mSP;

    @Inject
    public UserLocationParams(SpHelper spHelper) {
        mSP = spHelper;
    }

    public HashMap<String, Object> getLocParamsBuilder() {
        HashMap<String, Object> map = new HashMap<>();
        // A fix without an adcode counts as missing, so it moves on to the saved location even if
        // coordinates are present.
        if (null != LocationManager.location &&
                !TextUtils.isEmpty(LocationManager.location.getAdCode())) {
            map.put("adcode", LocationManager.location.getAdCode());
            // On this path, lng and lat keep whatever type the location getters return, while the
            // fallback paths may put strings into the map.
            map.put("lng", LocationManager.location.getLongitude());
            map.put("lat", LocationManager.location.getLatitude());
        } else {
            // Reads the JSON saved under this exact key, spelling included; a different key would
            // always miss and lead to the defaults.
            String lastLoc = mSP.getString("LAST_LOCTION_INFO");
            if (null != lastLoc) {
                UserLocationEntity lastUserLoc = JSON.parseObject(lastLoc, UserLocationEntity.class);
                // A stored entry that parses to null or has an empty adcode gets the same defaults
                // as having no stored entry.
                if (null == lastUserLoc || TextUtils.isEmpty(lastUserLoc.getAdCode())) {//默认位置
                    map.put("adcode", "350206");
                    map.put("lng", "118.110221");
                    map.put("lat", "24.490474");
                } else {
                    map.put("adcode", lastUserLoc.getAdCode());
                    map.put("lng", lastUserLoc.getLng());
                    map.put("lat", lastUserLoc.getLat());
                }
            } else {//默认位置
                // Repeats the defaults from the parsed-entry branch; changing one set without the
                // other makes the two fallbacks disagree.
                map.put("adcode", "350206");
                map.put("lng", "118.110221");
                map.put("lat", "24.490474");
            }
        }
        return map;
    }
}
