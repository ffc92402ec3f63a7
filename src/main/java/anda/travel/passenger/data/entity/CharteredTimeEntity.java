/*
 * Holds one start-time choice as a display string and a long value, together with selected and
 * enable flags for the list the choice sits in.
 */
package anda.travel.passenger.data.entity;

/**
 * A start time offered for a chartered car.
 */
public class CharteredTimeEntity {

    private String timeStr;
    /**
     * timeLong is kept beside timeStr, but nothing here derives one from the other, so a caller
     * must set both.
     */
    private long timeLong;
    private boolean selected;
    /**
     * enable starts true while selected starts false, so a new instance reads isEnable() true and
     * isSelected() false until the setters change them.
     */
    private boolean enable = true;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
