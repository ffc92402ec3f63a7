package anda.travel.passenger.constants;

import com.alibaba.fastjson.annotation.JSONCreator;

/**
 * The kind of car service an order or a car on the map belongs to.
 */
public enum CarType {
    SPECIAL,
    FAST_CAR;

    /**
     * Read from JSON by position, as fastjson does; a number outside the list gives null instead of
     * failing the whole object.
     */
    @JSONCreator
    public static CarType fromOrdinal(int ordinal) {
        CarType[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }
}
