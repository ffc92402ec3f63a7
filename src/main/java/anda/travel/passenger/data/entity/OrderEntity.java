/*
 * Holds the data of one order as a mutable bean with no logic: status codes, origin and
 * destination points, fares, payment, cancellation and timing values, plus nested passenger,
 * driver and evaluation objects. Each getter returns its field unchanged, and each setter
 * overwrites it without checks, so any value is accepted, including null for boxed fields. Nested
 * objects are stored and returned by reference, so a change made through a returned object shows
 * up in this order too.
 */
package anda.travel.passenger.data.entity;

public class OrderEntity {

  private String appid;
  private String uuid;
  /**
   * Both status fields are boxed and stay null until set, so unboxing them, as an int comparison
   * does, throws NullPointerException before a setter has run.
   */
  private Integer mainStatus;
  private Integer subStatus;
  /**
   * As a primitive int this starts at 0, so an order that was never given a value reads as a
   * non-member order.
   */
  private int isMemberOrder; //是否是会员订单: 0 --- 不是会员订单 1: 是会员订单
  /**
   * Primitive double, so it reads 0.0 when unset, unlike totalFare, serviceFare, actualFare,
   * couponFare and tip, which are Double and read null; a zero here cannot tell "unset" from a
   * real zero fare.
   */
  private double originalFare;
  /**
   * These two are the only fields given an initial value, so their getters return 0 instead of
   * null until a setter stores something else, which may be null.
   */
  private Integer passengerCom = 0;
  private Integer driverCom = 0;
  private String closeReason;

  /**
   * Primitive int, so it reads 0 when never set; this class fixes no unit for it.
   */
  private int vrPhoneExprTime;
  private int isVrPhoneNum; //是否为专属服务号时分配的分机虚拟号码: 0 --- 该手机号码不是网关呼出分配的专属服务号 1: 该手机号码是网关呼出分配的专属服务号  备注：用于司机端是否弹框显示虚拟号码使用。

  /**
   * Each end of the trip is an address string plus separate longitude and latitude doubles; unset
   * coordinates read 0.0, so a missing point looks like (0, 0) rather than null.
   */
  private String originAddress;
  private double originLng;
  private double originLat;
  private String destAddress;
  private double destLng;
  private double destLat;
  // 0-固定价，1-预估价
  private Integer typeTime;
  // 1-接机，2-送机，3-预估价，4-实际价，5-公务用车，6-包车,7-即时用车,8-企业订单即时用车,9-企业订单接机,10-企业订单送机，11-企业订单公务用车，企业订单包车
  private Integer typeTrip;
  /**
   * Boxed, so null means no value was set; callers doing arithmetic must check for null before
   * unboxing.
   */
  private Double totalFare;
  private Integer actualPasNum;
  /**
   * Held by reference and null until set; the getters hand back the same instances that were
   * stored.
   */
  private PassengerEntity passenger;
  private DriverEntity driver;
  private Double serviceFare;
  private String remark;
  private String cancelReason;
  //实付款
  private Double actualFare;
  /**
   * The coupon amount and the coupon identifier are set separately, and this class does not keep
   * them consistent with each other.
   */
  private Double couponFare;
  private String couponUuid;
  // 1-现金，2-钱包，3-微信，4-支付宝，5-陪驾，6-优惠券
  private Integer payType;
  // 倒计时起始时间
  private Long countdown;
  //取消的时间
  private int overTime;
  // 行程报告
  private String report;
  // 司机等待时间
  private Integer waitDuration;
  // 支付状态 ：1 未支付 2 已经支付
  private Integer payStatus;
  // 账户余额流水增加的值
  private double income;
  private Integer orderCount;
  private String originAddressDetail;
  private String destAddressDetail;
  /**
   * City names and codes are plain strings for both ends, separate from the coordinate fields, and
   * are not checked against them.
   */
  private String originCity;
  private String originAdcode;
  private String destCity;
  private String destAdcode;
  // 预约时间
  private Long deparTime;
  private Double tip;
  /**
   * Long and nullable; this class leaves the time unit to whoever sets it.
   */
  private Long createTime;

  /**
   * Nested evaluation object, stored by reference and null until set.
   */
  private OrderEvaluationEntity orderRate;
  // 是否是加急模式：1-加急模式 0-非加急模式
  private Integer canPickUp;
  private Integer canHurryPay;
  // 抢单成功后司机点击点到、出发、完成时返回的时间
  private Long departTime;
  // 标签 0-正常待服务单，非0-C端和呼叫中心派单的直连订单
  private String label;
  // 企业订单uuid
  private String entBusiUuid;
  /**
   * Separate from entBusiUuid above; each has its own getter and setter.
   */
  private String busiUuid;
  private String carImgUrl;
  //是否加价 ：0-否，1-是
  private Integer isPumping;
  //车型
  private String vehLvUuid;
  /**
   * The field name starts with a capital letter, while the accessors use getPumpinFare and
   * setPumpinFare; the setter can assign it without "this." because the parameter name differs in
   * case.
   */
  private Double PumpinFare;   //加价金额
  // 是否是折扣车型0 -不是  1- 是
  private Integer  isDenominated;

  /**
   * One of three separate free-text fields, with cancelReason and closeReason, that are each set
   * and read independently.
   */
  private String cancelDescription;

  /**
   * Boxed, so an order whose cancelObject was never set reads null, which is none of the codes
   * listed.
   */
  private Integer cancelObject;//0-乘客取消  1-司机  2-系统

  /**
   * The only fare held as float, while the others are double or Double, so passing a double into
   * the setter needs an explicit cast.
   */
  private float cancelFare;


  public int getIsMemberOrder() {
    return isMemberOrder;
  }

  public void setIsMemberOrder(int isMemberOrder) {
    this.isMemberOrder = isMemberOrder;
  }

  public double getOriginalFare() {
    return originalFare;
  }

  public void setOriginalFare(double originalFare) {
    this.originalFare = originalFare;
  }

  public String getCloseReason() {
    return closeReason;
  }

  public void setCloseReason(String closeReason) {
    this.closeReason = closeReason;
  }


  public int getIsVrPhoneNum() {
    return isVrPhoneNum;
  }

  public void setIsVrPhoneNum(int isVrPhoneNum) {
    this.isVrPhoneNum = isVrPhoneNum;
  }

  public int getVrPhoneExprTime() {
    return vrPhoneExprTime;
  }

  public void setVrPhoneExprTime(int vrPhoneExprTime) {
    this.vrPhoneExprTime = vrPhoneExprTime;
  }

  /**
   * Reads couponRemark, which is declared further down the class; methods may refer to fields
   * declared later.
   */
  public String getCouponRemark() {
    return couponRemark;
  }

  public void setCouponRemark(String couponRemark) {
    this.couponRemark = couponRemark;
  }

  // 取消后提示信息
  private String couponRemark;

  /**
   * Reads departTime, a different field from deparTime, which getDeparTime returns.
   */
  public Long getDepartTime() {
    return departTime;
  }

  public void setDepartTime(Long departTime) {
    this.departTime = departTime;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getEntBusiUuid() {
    return entBusiUuid;
  }

  public void setEntBusiUuid(String entBusiUuid) {
    this.entBusiUuid = entBusiUuid;
  }

  public String getBusiUuid() {
    return busiUuid;
  }

  public void setBusiUuid(String busiUuid) {
    this.busiUuid = busiUuid;
  }

  public String getCarImgUrl() {
    return carImgUrl;
  }

  public void setCarImgUrl(String carImgUrl) {
    this.carImgUrl = carImgUrl;
  }

  public String getCancelDescription() {
    return cancelDescription;
  }

  public void setCancelDescription(String cancelDescription) {
    this.cancelDescription = cancelDescription;
  }

  public Integer getCancelObject() {
    return cancelObject;
  }

  public void setCancelObject(Integer cancelObject) {
    this.cancelObject = cancelObject;
  }

  public float getCancelFare() {
    return cancelFare;
  }

  public void setCancelFare(float cancelFare) {
    this.cancelFare = cancelFare;
  }

  public Integer getPayStatus() {
    return payStatus;
  }

  public void setPayStatus(Integer payStatus) {
    this.payStatus = payStatus;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public Integer getMainStatus() {
    return mainStatus;
  }

  public void setMainStatus(Integer mainStatus) {
    this.mainStatus = mainStatus;
  }

  public Integer getSubStatus() {
    return subStatus;
  }

  public void setSubStatus(Integer subStatus) {
    this.subStatus = subStatus;
  }

  /**
   * Returns the initial 0 until setPassengerCom runs; after that it returns whatever was passed,
   * null included.
   */
  public Integer getPassengerCom() {
    return passengerCom;
  }

  public void setPassengerCom(Integer passengerCom) {
    this.passengerCom = passengerCom;
  }

  public Integer getDriverCom() {
    return driverCom;
  }

  public void setDriverCom(Integer driverCom) {
    this.driverCom = driverCom;
  }

  public String getOriginAddress() {
    return originAddress;
  }

  public void setOriginAddress(String originAddress) {
    this.originAddress = originAddress;
  }

  public double getOriginLng() {
    return originLng;
  }

  public void setOriginLng(double originLng) {
    this.originLng = originLng;
  }

  public double getOriginLat() {
    return originLat;
  }

  public void setOriginLat(double originLat) {
    this.originLat = originLat;
  }

  public String getDestAddress() {
    return destAddress;
  }

  public void setDestAddress(String destAddress) {
    this.destAddress = destAddress;
  }

  public double getDestLng() {
    return destLng;
  }

  public void setDestLng(double destLng) {
    this.destLng = destLng;
  }

  public double getDestLat() {
    return destLat;
  }

  public void setDestLat(double destLat) {
    this.destLat = destLat;
  }

  public Integer getTypeTime() {
    return typeTime;
  }

  public void setTypeTime(Integer typeTime) {
    this.typeTime = typeTime;
  }

  public Integer getTypeTrip() {
    return typeTrip;
  }

  public void setTypeTrip(Integer typeTrip) {
    this.typeTrip = typeTrip;
  }

  public Double getTotalFare() {
    return totalFare;
  }

  public void setTotalFare(Double totalFare) {
    this.totalFare = totalFare;
  }

  public Integer getActualPasNum() {
    return actualPasNum;
  }

  public void setActualPasNum(Integer actualPasNum) {
    this.actualPasNum = actualPasNum;
  }

  public PassengerEntity getPassenger() {
    return passenger;
  }

  public void setPassenger(PassengerEntity passenger) {
    this.passenger = passenger;
  }

  public DriverEntity getDriver() {
    return driver;
  }

  public void setDriver(DriverEntity driver) {
    this.driver = driver;
  }

  public Double getServiceFare() {
    return serviceFare;
  }

  public void setServiceFare(Double serviceFare) {
    this.serviceFare = serviceFare;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getCancelReason() {
    return cancelReason;
  }

  public void setCancelReason(String cancelReason) {
    this.cancelReason = cancelReason;
  }

  public Double getActualFare() {
    return actualFare;
  }

  public void setActualFare(Double actualFare) {
    this.actualFare = actualFare;
  }

  public Double getCouponFare() {
    return couponFare;
  }

  public void setCouponFare(Double couponFare) {
    this.couponFare = couponFare;
  }

  public String getCouponUuid() {
    return couponUuid;
  }

  public void setCouponUuid(String couponUuid) {
    this.couponUuid = couponUuid;
  }

  public Integer getPayType() {
    return payType;
  }

  public void setPayType(Integer payType) {
    this.payType = payType;
  }

  public Long getCountdown() {
    return countdown;
  }

  public void setCountdown(Long countdown) {
    this.countdown = countdown;
  }

  /**
   * Primitive int, so it reads 0 when never set.
   */
  public int getOverTime() {
    return overTime;
  }

  public void setOverTime(int overTime) {
    this.overTime = overTime;
  }

  public String getReport() {
    return report;
  }

  public void setReport(String report) {
    this.report = report;
  }

  public Integer getWaitDuration() {
    return waitDuration;
  }

  public void setWaitDuration(Integer waitDuration) {
    this.waitDuration = waitDuration;
  }

  public double getIncome() {
    return income;
  }

  public void setIncome(double income) {
    this.income = income;
  }

  public Integer getOrderCount() {
    return orderCount;
  }

  public void setOrderCount(Integer orderCount) {
    this.orderCount = orderCount;
  }

  public String getOriginAddressDetail() {
    return originAddressDetail;
  }

  public void setOriginAddressDetail(String originAddressDetail) {
    this.originAddressDetail = originAddressDetail;
  }

  public String getDestAddressDetail() {
    return destAddressDetail;
  }

  public void setDestAddressDetail(String destAddressDetail) {
    this.destAddressDetail = destAddressDetail;
  }

  public String getOriginCity() {
    return originCity;
  }

  public void setOriginCity(String originCity) {
    this.originCity = originCity;
  }

  public String getOriginAdcode() {
    return originAdcode;
  }

  public void setOriginAdcode(String originAdcode) {
    this.originAdcode = originAdcode;
  }

  public String getDestCity() {
    return destCity;
  }

  public void setDestCity(String destCity) {
    this.destCity = destCity;
  }

  public String getDestAdcode() {
    return destAdcode;
  }

  public void setDestAdcode(String destAdcode) {
    this.destAdcode = destAdcode;
  }

  /**
   * Reads deparTime, a different field from departTime, which getDepartTime returns; the two names
   * differ by one letter.
   */
  public Long getDeparTime() {
    return deparTime;
  }

  public void setDeparTime(Long deparTime) {
    this.deparTime = deparTime;
  }

  public Double getTip() {
    return tip;
  }

  public void setTip(Double tip) {
    this.tip = tip;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public OrderEvaluationEntity getOrderRate() {
    return orderRate;
  }

  public void setOrderRate(OrderEvaluationEntity orderRate) {
    this.orderRate = orderRate;
  }

  public Integer getCanPickUp() {
    return canPickUp;
  }

  public void setCanPickUp(Integer canPickUp) {
    this.canPickUp = canPickUp;
  }

  public Integer getCanHurryPay() {
    return canHurryPay;
  }

  public void setCanHurryPay(Integer canHurryPay) {
    this.canHurryPay = canHurryPay;
  }

  public Integer getIsPumping() {
    return isPumping;
  }

  public void setIsPumping(Integer isPumping) {
    this.isPumping = isPumping;
  }

  public String getVehLvUuid() {
    return vehLvUuid;
  }

  public void setVehLvUuid(String vehLvUuid) {
    this.vehLvUuid = vehLvUuid;
  }

  public Double getPumpinFare() {
    return PumpinFare;
  }

  /**
   * Assigns the capitalised field directly, since the lowercase parameter shadows nothing.
   */
  public void setPumpinFare(Double pumpinFare) {
    PumpinFare = pumpinFare;
  }

  public Integer getIsDenominated() {
    return isDenominated;
  }

  public void setIsDenominated(Integer isDenominated) {
    this.isDenominated = isDenominated;
  }

  public String getAppid() {
    return appid;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }
}
