/*
 * Supplies the view passed to its constructor as the contract's View2, so anything in this graph
 * that needs a View2 gets that object.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

@dagger.Module
public class BusCharteredAddressModule {
    private BusCharteredAddressContract.View2 view;

    public BusCharteredAddressModule(BusCharteredAddressContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    BusCharteredAddressContract.View2 provideView() {
        return view;
    }


}
