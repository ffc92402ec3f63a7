package anda.travel.passenger.data.entity;

/**
 * Result of a bank card payment request.
 */
public class BankcardPayResult {

    /**
     * Stays null until set, so callers reading it must handle a missing serial number.
     */
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
