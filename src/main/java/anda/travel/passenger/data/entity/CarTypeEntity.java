/*
 * Holds a car level's id, name and pic string as plain mutable fields. Every field starts null,
 * and pic is kept as an unparsed string.
 */
package anda.travel.passenger.data.entity;

/**
 * A car level of a business.
 */
public class CarTypeEntity {

    private String uuid;
    private String name;
    private String pic;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
