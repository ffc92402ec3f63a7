package anda.travel.passenger.util;

/**
 * 订单状态判断
 */
public class StatusUtils {

    private StatusUtils() {
    }

    /**
     * Sub statuses 10xxx belong to main status 10: the order still waits for a driver.
     */
    public static boolean isWaiting(Integer subStatus) {
        // Integer division: 10001 / 10000 is 1 and 20001 / 10000 is 2.
        return subStatus != null && subStatus / 10000 == 1;
    }
}
