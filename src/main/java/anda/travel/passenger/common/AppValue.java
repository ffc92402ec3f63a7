/*
 * Shared app constants; SiteType holds the int codes for an address's site kind.
 */
package anda.travel.passenger.common;

public interface AppValue {

    /**
     * 地址站点类型（机场/火车站）
     */
    interface SiteType {
        int AIRPORT = 1;
        int TRAIN_STATION = 2;
    }
}
