package anda.travel.passenger.module.vo;

/**
 * A sort option of the guide driver list, with whether it is chosen.
 */
public class DriverSortVO {

    private String uuid;
    private String name;
    /**
     * Starts false. This class does not keep only one option selected.
     */
    private boolean selected;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
