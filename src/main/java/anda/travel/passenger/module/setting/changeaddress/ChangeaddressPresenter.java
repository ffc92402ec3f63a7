/*
 * Loads the address history from AddressRepository on subscribe and hands it to the view as
 * AddressVO items, while load errors go to showNetworkError with the network_error string. The
 * subscription is kept in BasePresenter's mSubscriptions, and unSubscribe only defers to the base
 * class.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChangeaddressPresenter extends BasePresenter implements ChangeaddressContract.ChangeaddressPresenterContract {
    private ChangeaddressContract.ChangeaddressView  view;
    private AddressRepository repository;

    @Inject
    public ChangeaddressPresenter(ChangeaddressContract.ChangeaddressView view, AddressRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void subscribe() {
        mSubscriptions.add(repository.getAddressHistory()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(addresses -> ChangeaddressPresenter.this.handleAddresses(addresses)
                        , e -> ChangeaddressPresenter.this.handleError(e)));

    }

    /**
     * The list arrives untyped from the repository, and AddressVO.createFrom turns it into the
     * ArrayList<AddressVO> the view expects.
     */
    private void handleAddresses(ArrayList addresses) {
        view.showAddresses(AddressVO.createFrom(addresses));
    }


    private void handleError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }
}
