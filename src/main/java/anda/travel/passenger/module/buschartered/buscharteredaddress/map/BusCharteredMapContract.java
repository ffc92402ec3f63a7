/*
 * Defines the two sides of the charter-address map screen. The view interface is what the
 * presenter pushes passenger data, location, addresses, map moves and errors into. The presenter
 * interface is what the fragment drives. In the implementation, start and stop register and
 * unregister the presenter on the event bus, so the two calls must be paired.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.PassengerEntity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

public interface BusCharteredMapContract {

    interface BusCharteredMapViewContract extends IBaseView {

        /**
         * 更新乘客数据
         */
        void showPassenger(PassengerEntity passenger);

        /**
         * 更新当前位置
         */
        void showLocation(AMapLocation location);

        /**
         * 显示地点信息
         */
        void showAddress(AddressEntity address);

        /**
         * 移动地图
         */
        void moveMapTo(LatLng latLng);

        /**
         * 显示出错信息
         */
        void showError();
    }

    /**
     * Implemented by BusCharteredMapPresenter. reverseGeocode returns nothing itself; its result
     * arrives later through the view's showAddress or showError.
     */
    interface BusCharteredMapPresenterContract extends IBasePresenter {

        /**
         * 获取给定位置的地址
         */
        void reverseGeocode(LatLng latLng);

        /**
         * 开始接受广播,监听地图 更新地址
         */
        void start();

        /**
         * 停止接受广播
         */
        void stop();


        /**
         * 保存访问历史
         */
        void saveAddress(AddressEntity entity);

        /**
         * 删除地址
         */
        void deleteAddress(AddressEntity entity);

    }
}
