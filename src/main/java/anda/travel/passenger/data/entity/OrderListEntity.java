/*
 * Holds a small subset of order fields as a mutable bean with trivial accessors: an identifier,
 * two nullable Long times, two strings and a status.
 */
package anda.travel.passenger.data.entity;

public class OrderListEntity {
  private String uuid;
  private Long createTime;
  private Long departTime;
  private String actualPassNam;
  private String actualPassMob;
  /**
   * Primitive int here, unlike the Integer mainStatus in OrderEntity, so an unset status reads 0
   * rather than null.
   */
  private int mainStatus;

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Long getDepartTime() {
    return departTime;
  }

  public void setDepartTime(Long departTime) {
    this.departTime = departTime;
  }

  public String getActualPassNam() {
    return actualPassNam;
  }

  public void setActualPassNam(String actualPassNam) {
    this.actualPassNam = actualPassNam;
  }

  public String getActualPassMob() {
    return actualPassMob;
  }

  public void setActualPassMob(String actualPassMob) {
    this.actualPassMob = actualPassMob;
  }

  public int getMainStatus() {
    return mainStatus;
  }

  public void setMainStatus(int mainStatus) {
    this.mainStatus = mainStatus;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }
}
