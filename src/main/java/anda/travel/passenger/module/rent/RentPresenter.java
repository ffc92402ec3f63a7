/*
 * Loads the rental config through RepositoryProxy when subscribed and passes the result to the
 * view. The load runs through RxSchedulers.applySchedulers(), and its subscription is added to
 * mSubscriptions from BasePresenter. subscribe() should be paired with unSubscribe(), as
 * RentFragment does in onStart and onStop.
 */
package anda.travel.passenger.module.rent;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.entity.RentalConfigEntity;
import anda.travel.passenger.data.guide.GuideForwardingRepository;
import anda.travel.passenger.data.home.HomeUIManager;
import anda.travel.passenger.data.repository.RepositoryProxy;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class RentPresenter extends BasePresenter implements RentContract.Presenter {
    private final GuideForwardingRepository charteredRepository;
    private final HomeUIManager homeUIManager;
    private final RepositoryProxy configRepository;


    private RentContract.View2 view;

    @Inject
    public RentPresenter(RentContract.View2 view, GuideForwardingRepository charteredRepository
        ,HomeUIManager homeUIManager,RepositoryProxy configRepository) {
        this.view = view;
        this.charteredRepository = charteredRepository;
        this.homeUIManager = homeUIManager;
        this.configRepository = configRepository;
    }


    @Override
    public void subscribe() {
        // The load uses a fixed identifier string. A success hands the entity to handleConfig, and
        // an error goes to handleError; each onStart adds one more subscription.
        mSubscriptions.add(configRepository.loadRentalConfig("ENTBUSINESS100000000000000000007").compose(RxSchedulers.applySchedulers())
            .subscribe(entity -> {
                handleConfig(entity);
            },
                e -> {
                    handleError(e);
                }));
    }

    private void handleConfig(RentalConfigEntity entity){
        // Passes the entity through unchanged; showRentalConfig tolerates null by keeping the
        // layout defaults.
        view.showRentalConfig(entity);
    }

    // Load failures are ignored; the view keeps its defaults.
    private static void handleError(Throwable e) {

    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }
}
