package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.BusinessEntity;

import java.util.ArrayList;

/**
 * An option cell of the order confirm grid.
 */
public class BusinessAirportVo {

    public enum Type {
        BOOK_TIME,
        CAR_TYPE,
        SCHEDULER_FARE,
        CHANGE_PASSENGER,
        REMARK
    }

    private final Type type;

    public BusinessAirportVo(Type type) {
        this.type = type;
    }

    /**
     * The start time is offered only for a booking; the other options are always offered.
     */
    public static ArrayList<BusinessAirportVo> createFromList(BusinessEntity business, boolean isBooking) {
        ArrayList<BusinessAirportVo> list = new ArrayList<>();
        for (Type type : Type.values()) {
            if (type != Type.BOOK_TIME || isBooking) {
                list.add(new BusinessAirportVo(type));
            }
        }
        return list;
    }

    public Type getType() {
        return type;
    }
}
