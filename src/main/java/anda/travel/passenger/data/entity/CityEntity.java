package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * A city where businesses are open; sortLetters is filled in locally for the city index.
 */
public class CityEntity implements Serializable {

    private String cityName;
    private String adcode;
    /**
     * Null until filled in locally, so any comparator or index built over cities must handle null.
     */
    private String sortLetters;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
