package anda.travel.passenger.data.entity;

/**
 * A day offered in a date picker: its label and its time in milliseconds.
 */
public class TimeItem {

    private String timeStr;
    /**
     * timeStr is only a label; code that needs the day should read time rather than parse the
     * label.
     */
    private long time;

    public TimeItem(String timeStr, long time) {
        this.timeStr = timeStr;
        this.time = time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
