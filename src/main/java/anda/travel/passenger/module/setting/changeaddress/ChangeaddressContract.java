/*
 * Defines the two roles of the address-settings screen: the presenter pushes AddressVO data into
 * the view through showAddress or showAddresses, and the presenter role adds nothing beyond
 * IBasePresenter.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.module.vo.AddressVO;

import java.util.ArrayList;

public interface ChangeaddressContract {
    interface ChangeaddressView extends IBaseView<ChangeaddressPresenterContract> {
        void showAddress(AddressVO address);

        void showAddresses(ArrayList<AddressVO> addresses);
    }

    interface ChangeaddressPresenterContract extends IBasePresenter {

    }
}
