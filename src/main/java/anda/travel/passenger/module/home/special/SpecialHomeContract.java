package anda.travel.passenger.module.home.special;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.home.taxi.TaxiContract;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.module.vo.PassengerVO;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 专车首页 MVP 契约接口
 */
public interface SpecialHomeContract {

    /**
     * View 接口，包含所有 UI 展示方法
     */
    interface View2 extends IBaseView<TaxiContract.TaxiPresenterApi> {

        /**
         * 显示时间
         *
         * @param millis 毫秒时间
         */
        void showReserveTime(long millis);

        /**
         * 显示商圈信息
         *
         * @param business 商圈实体
         */
        void showBusiness(BusinessEntity business);

        /**
         * 显示业务及其下单选项（supported: 是否预约）
         *
         * @param business  商圈实体
         * @param supported 是否支持
         */
        void showBusiness(BusinessEntity business, boolean supported);

        /**
         * 显示费用预估
         *
         * @param fare 费用实体
         */
        void showFare(FareEntity fare);

        /**
         * 显示首页状态
         *
         * @param state 状态
         */
        void showState(HomeState state);

        /**
         * 显示上车地址
         *
         * @param address 地址信息
         */
        void showStart(AddressVO address);

        /**
         * 显示乘客信息
         *
         * @param passenger 乘客信息
         */
        void showPassenger(PassengerVO passenger);

        /**
         * 显示备注信息
         *
         * @param remark 备注文本
         */
        void onNoteChanged(String remark);

        /**
         * 提示有未完成的订单（title: 订单ID, messages: 业务ID）
         *
         * @param title    标题
         * @param messages 错误详细信息
         */
        void showUnfinishedOrder(String title, String messages);

        /**
         * 显示配置信息中的机场列表
         *
         * @param airportList 机场列表
         */
        void showAirports(ArrayList<AirportEntity> airportList);

        /**
         * 显示目的地机场列表
         *
         * @param airportList 机场列表
         */
        void showAirportOptions(ArrayList<AirportEntity> airportList);

        /**
         * 显示费用预估（lng: 总价, lat: 优惠金额, isFirst: 是否登录, msg: 备注）
         *
         * @param lng     经度
         * @param lat     纬度
         * @param isFirst 是否首次加载
         * @param msg     消息
         * @param fare    费用实体
         */
        void showEstimate(double lng, double lat, boolean isFirst, String msg, FareEntity fare);

        /**
         * 显示标签列表
         *
         * @param tags  标签列表
         * @param words 词语列表
         */
        void showTags(ArrayList<TagEntity> tags, ArrayList<String> words);

        /**
         * 显示倒计时
         *
         * @param carTypeId 车型ID
         */
        void showCountdown(int carTypeId);

        /**
         * 显示车型列表
         *
         * @param carTypes 车型列表
         */
        void showCarTypes(List<CarTypeEntity> carTypes);

        /**
         * 切换现在/预约（loading: 是否预约）
         *
         * @param loading 是否加载中
         */
        void showReserve(boolean loading);

        /**
         * 显示提示消息
         *
         * @param message 消息内容
         */
        void showHomeMessage(String message);

        /**
         * 提示有进行中的订单（title: 订单ID, messages: 业务ID）
         *
         * @param title    标题
         * @param messages 弹窗内容
         */
        void showOngoingOrder(String title, String messages);

        /**
         * 按是否预约设置叫车按钮文字（enabled: 是否预约, text: 业务名）
         *
         * @param enabled 是否启用按钮
         * @param text    按钮文本
         */
        void showBusinessLabel(boolean enabled, String text);

        /**
         * 重置订单选项
         */
        void resetOrderView();

        /**
         * 切换首页现在/预约标签（visible: 是否预约）
         *
         * @param visible 是否可见
         */
        void showHomeTab(boolean visible);

        /**
         * 显示调度费（carType: 金额, 0 隐藏）
         *
         * @param carType 车型ID
         */
        void showScheduleFare(int carType);

        /**
         * 显示目的地
         *
         * @param destination 目的地地址
         */
        void showEnd(AddressVO destination);

        /**
         * 显示未完成订单提示
         *
         * @param message 消息内容
         */
        void showHomeOrder(String message);

        /**
         * 显示估价失败
         */
        void showFareError();

        /**
         * 显示订单已取消
         */
        void showWaitingCancelled();

        /**
         * 重置等待应答界面
         */
        void resetWaiting();

        /**
         * 显示无司机提示
         */
        void showOrderEnded();

        /**
         * 重置首页
         */
        void resetHomeView();

        /**
         * 打开订单详情
         *
         * @param orderUuid 订单ID
         */
        void openBusiness(String orderUuid);

        /**
         * 清除费用显示
         */
        void resetFareView();

        void setSpecialVisibility(int visibility);

        void showStartText(String text);

        void showEndText(String text);

        void showTip(String tip);

        void showCarLevels(ArrayList<CarTypeEntity> carLevels);

        void showCarLevelOptions(ArrayList<CarTypeEntity> carLevels);

        void showAddressLoading(boolean loading);
    }

    /**
     * Presenter 接口，包含业务逻辑方法
     */
    interface Presenter extends IBasePresenter {

        /**
         * 当地图拖动结束时的回调
         */
        void onMapDragEnd();

        /**
         * 获取费用预估
         */
        void requestFareEstimate();

        /**
         * 当地图拖动开始时的回调
         */
        void onMapDragStart();

        /**
         * 加载车型列表
         */
        void loadFareGroups();

        /**
         * 取消订单
         */
        void cancelOrder();

        /**
         * 无人应答后重新下单
         */
        void resubmitOrder();

        /**
         * 判断是否有正在进行的订单
         *
         * @return 是否有订单
         */
        boolean hasActiveOrder();

        /**
         * 加载乘客信息
         */
        void loadPassengerInfo();

        /**
         * 加载车型选项
         */
        void loadCarLevelOptions();

        void loadCarLevels();

        /**
         * 刷新当前位置
         */
        void refreshCurrentLocation();

        /**
         * 按当前区域加载业务
         */
        void initArea();

        /**
         * 定时查询附近车辆
         *
         * @param lng 经度
         * @param lat 纬度
         */
        void startCarPolling(double lng, double lat);

        /**
         * 设置显示模式
         *
         * @param mode 模式值
         */
        void setDisplayMode(int mode);

        /**
         * 设置用车人类型
         *
         * @param carTypeId 车型ID
         */
        void setUserType(int carTypeId);

        /**
         * 时间更新回调
         *
         * @param time 时间
         */
        void onTimeChanged(long time);

        /**
         * 机场选择回调
         * @param mode 模式
         * @param airport 机场
         */
        void onAirportSelected(int mode, AirportEntity airport);

        /**
         * 按界面状态调整地图边距
         */
        void adjustMapPadding();

        /**
         * 费用估算（remark: 业务ID, pickupLng: 调度费, pickupLat: 里程, couponUuid: 时长, preTime: 用车时间, override: 是否预约）
         *
         * @param remark      备注
         * @param pickupLng   上车 经度
         * @param pickupLat   上车 纬度
         * @param couponUuid  优惠券 uuid
         * @param preTime     预约时间
         * @param override    是否覆盖预约
         */
        void estimateFare(String remark, double pickupLng, double pickupLat, long couponUuid, long preTime, boolean override);

        /**
         * 乘客信息变更
         *
         * @param p 乘客实体
         */
        void onPassengerChanged(PassengerVO p);

        /**
         * 保存备注标签
         *
         * @param remark 备注文本
         * @param tags   标签列表
         */
        void saveRemark(String remark, ArrayList<String> tags);

        /**
         * 加载配置
         */
        void loadConfig();

        /**
         * 请求路线
         *
         * @param context 上下文
         * @param origin  源点(自己位置)
         */
        void onRouteRequested(Context context, String origin);
    }
}
