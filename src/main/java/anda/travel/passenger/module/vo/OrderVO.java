/*
 * Holds one ride order for display, filled from an OrderEntity by createFrom through a fastjson
 * round trip. Values therefore move by JSON key name, and @JSONField names decide where renamed
 * keys land. Most members are plain getters and setters; the rest format fares to one decimal
 * place, build LatLng points from the stored coordinate doubles, or format a departure time
 * through DateUtils.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.constants.CarType;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

public class OrderVO {
    private String uuid; //订单ID
    /**
     * mainStatus, subStatus and payStatus are boxed, so each is null when the JSON omits it, and
     * comparing one against an int then throws NullPointerException on unboxing.
     */
    private Integer mainStatus; //主状态
    private Integer subStatus; //订单子状态
    private Integer payStatus; //支付状态
    /**
     * When the JSON carries a driver object, fastjson builds a DriverVO from it by matching that
     * object's keys to DriverVO's fields.
     */
    private DriverVO driver; //指派司机
    private boolean isNow; //是否为即时单
    /**
     * Bound to the key originAddressDetail, so in createFrom this field takes the value serialized
     * under that key, while the key originAddress goes to originTitle below.
     */
    @JSONField(name = "originAddressDetail")
    private String originAddress; //出发地详细地址
    @JSONField(name = "destAddressDetail")
    private String destAddress; //目的地详细地址
    private int isMemberOrder; //是否团体用车订单
    private String cancelReason; //取消原因
    private String cancelDescription; //取消描述
    private int cancelObject; //取消对象
    private LatLng dest; //目的地位置
    private LatLng origin; //出发地位置
    private long deparTime; // 预约时间
    private long departTime;
    /**
     * Takes the JSON key originAddress, so the value serialized under that name becomes this
     * title. destAddress and destTitle are mapped the same way through destAddressDetail and
     * destAddress.
     */
    @JSONField(name = "originAddress")
    private String originTitle; //起点标题
    @JSONField(name = "destAddress")
    private String destTitle; //终点标题
    /**
     * Boxed fares such as serviceFare, couponFare and actualFare stay null when the JSON lacks
     * them, while primitive ones such as originalFare and totalFare become 0.0.
     */
    private Double serviceFare; //服务费
    private String remark; //乘客备注
    private Double couponFare; //优惠券金额
    private Double actualFare; //实际金额
    private double originalFare;
    private Integer isDenominated;
    private String carImgUrl; //订单车辆的品牌logo URL
    private double totalFare; //订单总费用
    private CarType typeTrip; //类型
    private String couponUuid; // 优惠券ID
    private String couponRemark; // 优惠券描述
    private Integer payType; //支付方式
    private String entBusiUuid; // 业务单ID
    private String busiUuid; // 业务单Id
    /**
     * getOrigin and getDest read these four doubles. If the JSON has no coordinates, they stay 0.0
     * and both points fall at latitude 0, longitude 0.
     */
    private double originLat; //出发地点纬度
    private double originLng; //出发地点经度
    private double destLat; //目的地点纬度
    private double destLng; //目的地点经度
    /**
     * Bound to the key orderRate, so a rating object serialized under that name fills comment.
     */
    @JSONField(name = "orderRate")
    private OrderEvaluationEntity comment; //订单评价
    private String closeReason; //关闭订单原因
    private Integer waitDuration; //订单实际等待时长
    private int overTime; //是否超时
    private String label; //标签

    /**
     * Filled, like driver, from a nested passenger object in the JSON when one is present.
     */
    private PassengerEntity passenger;

    private int vrPhoneExprTime;  // VR手机号码过期时间
    private int isVrPhoneNum; //抽中VR手机号码

    /**
     * A null entity gives an empty OrderVO with every field at its default rather than null.
     * Otherwise the entity is written with its own JSON names and parsed back into this class.
     * Keys with no matching field are dropped, and fields with no key keep their defaults.
     */
    public static OrderVO createFrom(OrderEntity order) {
        if (order == null) {
            return new OrderVO();
        }
        return JSON.parseObject(JSON.toJSONString(order), OrderVO.class);
    }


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

    public Integer getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(Integer isDenominated) {
        this.isDenominated = isDenominated;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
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

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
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

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public int getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(int cancelObject) {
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

    private float cancelFare; //取消费用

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

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setIsNow(boolean isNow) {
        this.isNow = isNow;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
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

    /**
     * Formats with one digit after the decimal point in the default locale, e.g. 12.34 gives
     * "12.3" and 7.0 gives "7.0". A null actualFare prints "null", as Formatter does for null
     * arguments.
     */
    public String getActualFareStr() {
        return String.format("%.01f", actualFare);
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    /**
     * totalFare is primitive, so with nothing set this prints "0.0" rather than "null".
     */
    public String getTotalFareStr() {
        return String.format("%.01f", totalFare);
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public CarType getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(CarType typeTrip) {
        this.typeTrip = typeTrip;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    /**
     * Same one-decimal format as getActualFareStr. couponFare is boxed, so a null couponFare
     * prints "null".
     */
    public String getCouponFareStr() {
        return String.format("%.01f", couponFare);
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

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Each call builds a new LatLng from originLat and originLng, latitude first. For example,
     * 30.27 and 120.15 give a point at latitude 30.27, longitude 120.15.
     */
    public LatLng getOrigin() {
        return new LatLng(originLat, originLng);
    }

    /**
     * Built the same way from destLat and destLng on every call.
     */
    public LatLng getDest() {
        return new LatLng(destLat, destLng);
    }

    public void setDest(LatLng dest) {
        this.dest = dest;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * Hands deparTime to DateUtils.format and returns its text, so the pattern is decided there.
     */
    public String getDepartTimeStr() {
        return DateUtils.format(deparTime);
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

}
