/*
 * Dagger factory that supplies the AirportPickupView from a PickupModule; get and provideView both
 * call the module's provideView and throw with the given message if it returns null, so the view
 * handed to PickupModule's constructor must not be null.
 */
package anda.travel.passenger.module.aorport_pick_up;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickupModule_ProvideFactory implements Factory<AirportPickupContract.AirportPickupView> {
    private final PickupModule module;

    public PickupModule_ProvideFactory(PickupModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AirportPickupContract.AirportPickupView get() {
        return provideView();
    }

    public AirportPickupContract.AirportPickupView provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AirportPickupContract.AirportPickupView> create(PickupModule module) {
        return new PickupModule_ProvideFactory(module);
    }
}
