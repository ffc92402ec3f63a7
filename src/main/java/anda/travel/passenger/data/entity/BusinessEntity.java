/*
 * Holds a business entry's two ids, two display strings and a default flag in mutable fields. The
 * class is Serializable and has no logic beyond its accessors.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * A business (ride service) open in a city.
 */
public class BusinessEntity implements Serializable {

    private String uuid;
    private String entBusiUuid;
    private String name;
    private String label;
    /**
     * The field is named isDefault, but its accessors are isDefault() and setDefault(), so
     * bean-style tools see a boolean property named "default". The flag is false until it is set.
     */
    private boolean isDefault;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
