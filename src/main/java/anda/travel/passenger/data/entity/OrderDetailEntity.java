/*
 * Holds a chartered order's status, serial number, time span, passenger count and contact details
 * in mutable fields with plain accessors.
 */
package anda.travel.passenger.data.entity;

/**
 * A custom (chartered) order.
 */
public class OrderDetailEntity {

    /**
     * mainStatus is a bare int code that defaults to 0, and this class gives its values no
     * meaning.
     */
    private int mainStatus;
    private String serialNum;
    private long departTime;
    /**
     * endTime is set independently of departTime, and nothing here checks that it comes later.
     */
    private long endTime;
    /**
     * passNum is not tied to the single actualPassNam and actualPassMob pair; a count of 3 still
     * carries just one name and one phone.
     */
    private int passNum;
    private String actualPassNam;
    /**
     * actualPassMob is text, so leading zeros and a plus sign survive.
     */
    private String actualPassMob;
    private String remark;

    public int getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPassNum() {
        return passNum;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public String getActualPassNam() {
        return actualPassNam;
    }

    public void setActualPassNam(String actualPassNam) {
        this.actualPassNam = actualPassNam;
    }

    public String getActualPassMob() {
        return actualPassMob;
    }

    public void setActualPassMob(String actualPassMob) {
        this.actualPassMob = actualPassMob;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
