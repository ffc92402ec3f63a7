/*
 * Database-row form of RealPointEntity: it extends LitePal's DataSupport, so each instance maps to
 * a table row, and it adds an orderUuid column that ties every stored point to its order.
 */
package anda.travel.passenger.data.entity;

import org.litepal.crud.DataSupport;

/**
 * A point of an order's real route, kept in the local database so the route is fetched once.
 */
public class RealPointLibEntity extends DataSupport {

    private String orderUuid;
    private double lat;
    private double lng;
    private long locTime;

    /**
     * Copies lat, lng and locTime from point and stamps orderUuid on the copy. The returned row is
     * only built, not stored, so callers still call save() on it, and a null point throws
     * NullPointerException.
     */
    public static RealPointLibEntity createForm(RealPointEntity point, String orderUuid) {
        RealPointLibEntity entity = new RealPointLibEntity();
        entity.setOrderUuid(orderUuid);
        entity.setLat(point.getLat());
        entity.setLng(point.getLng());
        entity.setLocTime(point.getLocTime());
        return entity;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }
}
