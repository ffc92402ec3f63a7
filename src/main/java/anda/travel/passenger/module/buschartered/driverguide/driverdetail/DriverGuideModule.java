/*
 * Supplies the driver guide view to Dagger; the fragment constructs the module with itself, so
 * provideView returns that fragment.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverGuideModule {
    private DriverGuideContract.DriverGuideViewContract view;

    public DriverGuideModule(DriverGuideContract.DriverGuideViewContract view) {
        this.view = view;
    }

    @Provides
    DriverGuideContract.DriverGuideViewContract provideView() {
        return view;
    }
}
