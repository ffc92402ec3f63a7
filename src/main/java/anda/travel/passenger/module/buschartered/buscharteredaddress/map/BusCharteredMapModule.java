/*
 * Keeps the view the fragment passes in and supplies it to Dagger as the
 * BusCharteredMapViewContract that the presenter's constructor takes.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import dagger.Module;
import dagger.Provides;

@Module
public class BusCharteredMapModule {

    private BusCharteredMapContract.BusCharteredMapViewContract view;

    public BusCharteredMapModule(BusCharteredMapContract.BusCharteredMapViewContract busCharteredMaoViewContract) {
        this.view = busCharteredMaoViewContract;
    }


    @Provides
    BusCharteredMapContract.BusCharteredMapViewContract provideView() {
        return view;
    }
}
