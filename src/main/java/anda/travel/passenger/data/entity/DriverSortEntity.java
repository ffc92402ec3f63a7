package anda.travel.passenger.data.entity;

/**
 * A sort option of the guide driver list.
 */
public class DriverSortEntity {

    /**
     * Both fields stay null until set and are stored exactly as given.
     */
    private String uuid;
    private String name;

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
}
