/*
 * Pairs the balance-detail presenter and view: the presenter fetches pages on refresh or
 * load-more, and the view either replaces its list or appends to it.
 */
package anda.travel.passenger.module.wallet.balance;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.BalanceDetailEntity;

import java.util.ArrayList;

public interface BalanceContract {
    interface BalanceContractPresenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }

    interface BalanceContractView extends IBaseView<BalanceContractPresenter> {
        void showDetails(ArrayList<BalanceDetailEntity> details);

        void appendDetails(ArrayList<BalanceDetailEntity> details);
    }
}
