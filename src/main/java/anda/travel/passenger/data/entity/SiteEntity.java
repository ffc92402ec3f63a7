/*
 * Holds one named point as a name and primitive longitude and latitude doubles, which read 0.0
 * when unset.
 */
package anda.travel.passenger.data.entity;

public class SiteEntity {

  private double siteLng;
  private double siteLat;
  private String name;

  public double getSiteLng() {
    return siteLng;
  }

  public void setSiteLng(double siteLng) {
    this.siteLng = siteLng;
  }

  public double getSiteLat() {
    return siteLat;
  }

  public void setSiteLat(double siteLat) {
    this.siteLat = siteLat;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
