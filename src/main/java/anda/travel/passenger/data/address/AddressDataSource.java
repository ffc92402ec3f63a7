package anda.travel.passenger.data.address;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.BusCityEntity;
import anda.travel.passenger.data.entity.CarEntity;
import anda.travel.passenger.data.entity.CityEntity;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 地址数据
 */

public interface AddressDataSource {

    ////////////////最近地址数据////////////////////////////////////////////////////////////////////
    /**
     * 最近地址
     */
    Observable<AddressEntity> getLastAddress();

    /**
     * 获取历史地址
     */
    Observable<ArrayList<AddressEntity>> getAddressHistory();

    ////////////////常用地址数据////////////////////////////////////////////////////////////////////
    /**
     * 同步常用地址
     */
    Observable<AddressEntity> syncAddress(AddressEntity entity);

    /**
     * 同步常用地址( 多个 )
     */
    Observable<ArrayList<AddressEntity>> syncAddresses(ArrayList<AddressEntity> addressEntities);

    /**
     * 更新常用地址
     */
    Observable<AddressEntity> updateAddress(AddressEntity addressEntity);

    /**
     * 获取常用地址
     */
    Observable<AddressEntity> getAddressById(int id);

    /**
     * 获取家地址
     */
    Observable<AddressEntity> getHomeAddress();

    /**
     * 设置家地址
     */
    void setHomeAddress(AddressEntity addressEntity);

    /**
     * 获取公司地址
     */
    Observable<AddressEntity> getCompanyAddress();

    /**
     * 设置公司地址
     */
    void setCompanyAddress(AddressEntity addressEntity);

    /**
     * 获取选中常用地址
     */
    Observable<AddressEntity> getSelectedAddress();

    /**
     * 获取默认常用地址
     */
    Observable<AddressEntity> getDefaultAddress();

    /**
     * 删除地址
     */
    void deleteAddress(AddressEntity addressEntity);


    /**
     * 删除常用地址
     *
     * @param addressEntity 地址
     */
    void removeAddress(AddressEntity addressEntity);

    ////////////////当前地址数据////////////////////////////////////////////////////////////////////
    /**
     * 获取当前城市选中地址数据
     */
    Observable<AddressEntity> getCurrentAddress();

    /**
     * 设置当前地址
     */
    void setCurrentAddress(AddressEntity addressEntity);

    ////////////////当前经纬度数据////////////////////////////////////////////////////////////////////
    /**
     * 保存当前经纬度数据
     */
    void saveLocation(LatLng latLng);

    /**
     * 获取当前经纬度数据
     */
    Observable<LatLng> getLocation();

    /**
     * 当前经纬度数据是否已保存
     */
    boolean isLocationCached();

    ////////////////当前城市数据////////////////////////////////////////////////////////////////////

    /**
     * 获取当前城市名称
     */
    Observable<String> getCurrentCity();

    /**
     * 保存当前城市
     */
    void saveCity(String cityName);
    ////////////////附近车辆数据////////////////////////////////////////////////////////////////////

    /**
     * 获取附近车辆信息
     *
     * @param city      城市标识
     * @param latitude  当前纬度
     * @param longitude 当前经度
     */
    Observable<List<CarEntity>> getNearbyCars(String city, double latitude, double longitude);


    ////////////////搜索地址数据////////////////////////////////////////////////////////////////////
    /**
     * 搜索本地缓存地址
     */
    Observable<List<AddressEntity>> searchLocalAddresses(String words);

    /**
     * 搜索远程地址
     */
    Observable<List<AddressEntity>> searchAddresses(String words);

    /**
     * 搜索所选城市内远程地址
     */
    Observable<List<AddressEntity>> searchRemoteAddresses(String words);

    ////////////////城市数据////////////////////////////////////////////////////////////////////

    /**
     * 获取支持城市列表
     */
    Observable<List<CityEntity>> getCities();

    /**
     * 搜索城市
     *
     * @param params 搜索参数
     * @return 城市
     */
    Observable<List<CityEntity>> searchCities(HashMap<String, String> params);

    /**
     * 获取城市公交站信息
     *
     * @param cityId 城市Id
     * @param keyword 查询关键字
     * @return 公交站
     */
    Observable<List<BusCityEntity>> getBusCities(int cityId, String keyword);


    ////////////////自定义数据////////////////////////////////////////////////////////////////////

    /**
     * 清除数据缓存
     */
    void clearCache();
}
