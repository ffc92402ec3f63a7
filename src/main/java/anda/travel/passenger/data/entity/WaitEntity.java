package anda.travel.passenger.data.entity;

/**
 * How long the driver has waited and the fare for waiting beyond the free time.
 */
public class WaitEntity {

    /**
     * Both are 0 until set; no unit for waitTime is fixed here.
     */
    private int waitTime;
    private double beyondWaitFare;

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getBeyondWaitFare() {
        return beyondWaitFare;
    }

    public void setBeyondWaitFare(double beyondWaitFare) {
        this.beyondWaitFare = beyondWaitFare;
    }
}
