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
        void showTime(long millis);

        /**
         * 显示商圈信息
         *
         * @param business 商圈实体
         */
        void showBusiness(BusinessEntity business);

        /**
         * 显示商圈状态（是否支持专车）
         *
         * @param business  商圈实体
         * @param supported 是否支持
         */
        void showBusinessState(BusinessEntity business, boolean supported);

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
        void showOrigin(AddressVO address);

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
        void showRemark(String remark);

        /**
         * 显示错误弹窗
         *
         * @param title    标题
         * @param messages 错误详细信息
         */
        void showError(String title, String messages);

        /**
         * 显示配置信息中的机场列表
         *
         * @param airportList 机场列表
         */
        void showAirportList(ArrayList<AirportEntity> airportList);

        /**
         * 显示目的地机场列表
         *
         * @param airportList 机场列表
         */
        void showDestAirportList(ArrayList<AirportEntity> airportList);

        /**
         * 显示费用预估
         *
         * @param lng     经度
         * @param lat     纬度
         * @param isFirst 是否首次加载
         * @param msg     消息
         * @param fare    费用实体
         */
        void showFareEstimate(double lng, double lat, boolean isFirst, String msg, FareEntity fare);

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
         * 设置加载状态
         *
         * @param loading 是否加载中
         */
        void setLoading(boolean loading);

        /**
         * 显示提示消息
         *
         * @param message 消息内容
         */
        void showMessage(String message);

        /**
         * 显示弹窗
         *
         * @param title    标题
         * @param messages 弹窗内容
         */
        void showDialog(String title, String messages);

        /**
         * 设置提交状态
         *
         * @param enabled 是否启用按钮
         * @param text    按钮文本
         */
        void setSubmitState(boolean enabled, String text);

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 设置面板可见性
         *
         * @param visible 是否可见
         */
        void setPanelVisible(boolean visible);

        /**
         * 显示车型
         *
         * @param carType 车型ID
         */
        void showSlot(int carType);

        /**
         * 显示目的地
         *
         * @param destination 目的地地址
         */
        void showDestination(AddressVO destination);

        /**
         * 显示提示消息
         *
         * @param message 消息内容
         */
        void showToast(String message);

        /**
         * 显示确认弹窗
         */
        void showConfirm();

        /**
         * 显示等待提示
         */
        void showWaiting();

        /**
         * 关闭弹窗
         */
        void dismissDialog();

        /**
         * 显示无司机提示
         */
        void showNoDriver();

        /**
         * 刷新视图
         */
        void refreshView();

        /**
         * 打开订单详情
         *
         * @param orderUuid 订单ID
         */
        void openOrder(String orderUuid);

        /**
         * 清除路径规划显示
         */
        void clearRoute();

        void showBusinessLabel(boolean reserved, String label);

        void showBusiness(BusinessEntity business, boolean reserved);

        void setSpecialVisibility(int visibility);

        void resetHomeView();

        void showStart(AddressVO start);

        void showStartText(String text);

        void showEnd(AddressVO end);

        void showEndText(String text);

        void showReserve(boolean reserved);

        void showReserveTime(long time);

        void showTip(String tip);

        void showOrderEnded();

        void showUnfinishedOrder(String orderUuid, String entBusiUuid);

        void showOngoingOrder(String orderUuid, String entBusiUuid);

        void resetOrderView();

        void resetFareView();

        void showCarLevels(ArrayList<CarTypeEntity> carLevels);

        void showCarLevelOptions(ArrayList<CarTypeEntity> carLevels);

        void showFareError();

        void showEstimate(double fare, double discount, boolean loggedIn, String remark, FareEntity fareEntity);

        void showAddressLoading(boolean loading);

        void openBusiness(String businessUuid);

        void removeMarker();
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
         * 重载费用估算
         */
        void reloadFare();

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
         * 加载收藏地址
         */
        void loadFavoriteAddresses();

        /**
         * 刷新当前位置
         */
        void refreshCurrentLocation();

        /**
         * 刷新
         */
        void refresh();

        /**
         * 位置更新回调
         *
         * @param lng 经度
         * @param lat 纬度
         */
        void onLocationUpdate(double lng, double lat);

        /**
         * 设置显示模式
         *
         * @param mode 模式值
         */
        void setDisplayMode(int mode);

        /**
         * 选择预设
         *
         * @param carTypeId 车型ID
         */
        void selectPreset(int carTypeId);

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
         * 加载标签数据
         */
        void onStart();

        /**
         * 提交订单
         *
         * @param remark      备注
         * @param pickupLng   上车 经度
         * @param pickupLat   上车 纬度
         * @param couponUuid  优惠券 uuid
         * @param preTime     预约时间
         * @param override    是否覆盖预约
         */
        void submitOrder(String remark, double pickupLng, double pickupLat, long couponUuid, long preTime, boolean override);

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
