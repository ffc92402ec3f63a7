/*
 * Passes the DriverListContract.View given to its constructor, which is the fragment itself, to
 * the component's bindings.
 */
package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverListModule {

    private DriverListContract.View view;

    public DriverListModule(DriverListContract.View view) {
        this.view = view;
    }


    @Provides
    DriverListContract.View provideView() {
        return view;
    }
}
