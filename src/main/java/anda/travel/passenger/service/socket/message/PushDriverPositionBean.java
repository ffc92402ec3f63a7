/*
 * Wraps one driver position push. The outer object holds only a nested bean with the driver id,
 * latitude, longitude and a fare value, and that bean is null until set.
 */
package anda.travel.passenger.service.socket.message;

/**
 * 司机位置推送数据
 */
public class PushDriverPositionBean {

    private DriverPositionBean driverPositionBean;

    public DriverPositionBean getDriverPositionBean() {
        return driverPositionBean;
    }

    public void setDriverPositionBean(DriverPositionBean driverPositionBean) {
        this.driverPositionBean = driverPositionBean;
    }

    /**
     * Declared static, so instances exist without an outer PushDriverPositionBean.
     */
    public static class DriverPositionBean {
        private String driverUuid;
        /**
         * lat and lng default to 0.0 when never set, so a zero pair here cannot be told apart from
         * a missing position.
         */
        private double lat;
        private double lng;
        /**
         * The fare value travels with each position update, not in a separate message.
         */
        private double fare;

        public String getDriverUuid() {
            return driverUuid;
        }

        public void setDriverUuid(String driverUuid) {
            this.driverUuid = driverUuid;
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

        public double getFare() {
            return fare;
        }

        public void setFare(double fare) {
            this.fare = fare;
        }
    }
}
