/*
 * Holds a flat set of configuration values as a mutable bean with no logic; each getter returns
 * its field and each setter overwrites it. Many values that look numeric are kept as strings, so
 * callers must parse them, and parsing text that is not a number fails.
 */
package anda.travel.passenger.data.entity;

public class SysConfigEntity {

  /**
   * Amounts are Strings, not numbers, so any comparison or sum needs parsing first and a null
   * check.
   */
  private String lowestAmount;
  private String freeShippingAmount;
  private String invoiceContent;
  private String introduction;
  private String copyright;
  private String serverPhone;
  /**
   * The underscore in this name and in clientLog_pass carries over into the accessor names, for
   * example getEmergency_methods.
   */
  private String emergency_methods;
  private String clientLog_pass;
  private int rchgInlet;
  /**
   * Unlike the double coordinates in SiteEntity and OrderEntity, these are Strings and must be
   * parsed before any distance or map math.
   */
  private String cityLat;
  private String cityLng;
  /**
   * The field name starts with a capital letter; setNaviStrategy assigns it without "this."
   * because the parameter differs only in case.
   */
  private int NaviStrategy;
  /**
   * Float that reads 0.0f when unset, so a caller multiplying by it gets zero rather than an error
   * if it was never loaded.
   */
  private float memberDiscount;
  private int passRealNameCert;
  /**
   * Both rent start times are Strings in no format fixed here, so callers must parse them
   * themselves.
   */
  private String dayRentStartTime;
  private String halfDayRentStartTime;
  private String driverCharterFare;

  public String getDriverCharterFare() {
    return driverCharterFare;
  }

  public void setDriverCharterFare(String driverCharterFare) {
    this.driverCharterFare = driverCharterFare;
  }

  public String getHalfDayRentStartTime() {
    return halfDayRentStartTime;
  }

  public void setHalfDayRentStartTime(String halfDayRentStartTime) {
    this.halfDayRentStartTime = halfDayRentStartTime;
  }

  public String getDayRentStartTime() {
    return dayRentStartTime;
  }

  public void setDayRentStartTime(String dayRentStartTime) {
    this.dayRentStartTime = dayRentStartTime;
  }

  public int getPassRealNameCert() {
    return passRealNameCert;
  }

  public void setPassRealNameCert(int passRealNameCert) {
    this.passRealNameCert = passRealNameCert;
  }

  public float getMemberDiscount() {
    return memberDiscount;
  }

  public void setMemberDiscount(float memberDiscount) {
    this.memberDiscount = memberDiscount;
  }

  public int getNaviStrategy() {
    return NaviStrategy;
  }

  public void setNaviStrategy(int naviStrategy) {
    NaviStrategy = naviStrategy;
  }

  public String getCityLng() {
    return cityLng;
  }

  public void setCityLng(String cityLng) {
    this.cityLng = cityLng;
  }

  public String getCityLat() {
    return cityLat;
  }

  public void setCityLat(String cityLat) {
    this.cityLat = cityLat;
  }

  public int getRchgInlet() {
    return rchgInlet;
  }

  public void setRchgInlet(int rchgInlet) {
    this.rchgInlet = rchgInlet;
  }

  public String getClientLog_pass() {
    return clientLog_pass;
  }

  public void setClientLog_pass(String clientLog_pass) {
    this.clientLog_pass = clientLog_pass;
  }

  public String getEmergency_methods() {
    return emergency_methods;
  }

  public void setEmergency_methods(String emergency_methods) {
    this.emergency_methods = emergency_methods;
  }

  public String getServerPhone() {
    return serverPhone;
  }

  public void setServerPhone(String serverPhone) {
    this.serverPhone = serverPhone;
  }

  public String getLowestAmount() {
    return lowestAmount;
  }

  public void setLowestAmount(String lowestAmount) {
    this.lowestAmount = lowestAmount;
  }

  public String getFreeShippingAmount() {
    return freeShippingAmount;
  }

  public void setFreeShippingAmount(String freeShippingAmount) {
    this.freeShippingAmount = freeShippingAmount;
  }

  public String getInvoiceContent() {
    return invoiceContent;
  }

  public void setInvoiceContent(String invoiceContent) {
    this.invoiceContent = invoiceContent;
  }

  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
  }

  public String getCopyright() {
    return copyright;
  }

  public void setCopyright(String copyright) {
    this.copyright = copyright;
  }
}
