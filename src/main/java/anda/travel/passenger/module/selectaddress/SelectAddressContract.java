/*
 * Pairs the view and presenter interfaces of the address picker. The presenter searches, loads
 * history and saves addresses. The view reports its AddressType and displays results, the home and
 * company shortcuts, and errors.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.manager.AddressType;

import java.util.List;

/**
 * 选择地址模块Presenter和View接口
 *
 */
public interface SelectAddressContract {
    interface SelectAddressContractView extends IBaseView<SelectAddressContractPresenter> {
        AddressType getAddressType();

        void onAddressSet(AddressVO vo);

        void showSetAddressError();

        /**
         * isRegeoResult tells the view whether the text came from reverse geocoding; the fragment
         * passes the flag on to its input view.
         */
        void showAddressText(String text, boolean isRegeoResult);

        void showAddressList(List<AddressVO> list);

        void showHomeAddress(AddressVO vo);

        void showNoHistory();

        void showCompanyAddress(AddressVO vo);
    }

    interface SelectAddressContractPresenter extends IBasePresenter {
        void setDefaultCity(String city, String adcode);

        /**
         * keywords may be null; the fragment passes null to request a search by city alone.
         */
        void searchInCity(String keywords, String city);

        void searchOrigin(String keywords);

        void searchDestination(String keywords);

        void saveAddress(AddressVO vo);

        void loadHistory();

        void saveCommonAddress(AddressType addressType, AddressVO addressVO);
    }
}
