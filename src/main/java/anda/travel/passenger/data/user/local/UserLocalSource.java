/*
 * Keeps the signed-in passenger and two SMS code timestamps, persisting each as a string in
 * SpHelper. The passenger is also held in a field: getPassenger fills it from the stored JSON on
 * first use, and savePassenger updates the field and storage together, so reads after a save skip
 * parsing. The timestamps go through getLong, which reads missing or malformed values as 0.
 */
package anda.travel.passenger.data.user.local;

import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.SpHelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import javax.inject.Inject;

/**
 * 本地用户数据: the logged-in passenger and SMS code timestamps, in memory and in SpHelper.
 */
public class UserLocalSource {

    private static final String KEY_PASSENGER = "USER_PASSENGER_INFO";
    private static final String KEY_COOLING_TIME = "USER_CODE_COOLING_TIME";
    private static final String KEY_LAST_SEND_TIME = "USER_BANK_CODE_SEND_TIME";

    private final SpHelper sp;
    private PassengerEntity passenger;

    @Inject
    public UserLocalSource(SpHelper sp) {
        this.sp = sp;
    }

    public SpHelper getSP() {
        return sp;
    }

    public PassengerEntity getPassenger() {
        if (passenger == null) {
            String json = sp.getString(KEY_PASSENGER);
            // When nothing is stored the field stays null, so each later call reads storage again
            // until a passenger is saved.
            if (!TextUtils.isEmpty(json)) passenger = JSON.parseObject(json, PassengerEntity.class);
        }
        return passenger;
    }

    public void savePassenger(PassengerEntity entity) {
        passenger = entity;
        // Passing null clears the memory copy and writes null under the key; clearUser relies on
        // this.
        sp.putString(KEY_PASSENGER, entity == null ? null : JSON.toJSONString(entity));
    }

    public long getCoolingTime() {
        return getLong(KEY_COOLING_TIME);
    }

    public void saveCoolingTime(long time) {
        sp.putString(KEY_COOLING_TIME, String.valueOf(time));
    }

    public long getLastSendTime() {
        return getLong(KEY_LAST_SEND_TIME);
    }

    public void setLastSendTime(long time) {
        sp.putString(KEY_LAST_SEND_TIME, String.valueOf(time));
    }

    private long getLong(String key) {
        String value = sp.getString(key);
        // Example: a stored "12345" parses to 12345, while an empty value or "abc" gives 0.
        // Callers cannot tell a value that was never set from a corrupt one.
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
