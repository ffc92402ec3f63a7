package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * A city served by the intercity bus.
 */
public class BusCityEntity implements Serializable {

    /**
     * Null until set, and stored as given without trimming or checks.
     */
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
