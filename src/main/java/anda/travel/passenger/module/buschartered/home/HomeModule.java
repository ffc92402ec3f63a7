/*
 * Dagger module that hands the View passed to its constructor to anything that needs
 * BusCharteredContract.View, such as HomePresenter.
 */
package anda.travel.passenger.module.buschartered.home;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    private BusCharteredContract.View view;

    public HomeModule(BusCharteredContract.View view) {
        this.view = view;
    }

    @Provides
    BusCharteredContract.View provideView() {
        return view;
    }
}
