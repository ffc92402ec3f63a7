/*
 * Pairs the view and presenter interfaces of the bus charter address picker. The view shows
 * address lists and handles back presses, and the presenter loads, searches and records selected
 * addresses.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.List;

public interface BusCharteredAddressContract {
    interface View2 extends IBaseView {

        /**
         * Returns true when the view consumed the back press itself.
         */
        boolean handleBack();

        void showAddresses(List<AddressVO> src);
    }

    interface Presenter extends IBasePresenter {

        void queryAddress(String keyword);

        void loadOriginAddresses(String keyword);

        void loadDestinationAddresses(String keyword);

        void onAddressSelected(AddressType addressType, AddressVO item);

        void searchAddress(String address, String city);

        void selectAddress(String title,String address);
    }
}
