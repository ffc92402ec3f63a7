/*
 * Returns the module's View2 on each get, and throws a NullPointerException with a fixed message
 * if provideView returns null.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

public final class BusCharteredAddressModule_ProvideViewFactory implements dagger.internal.Factory<BusCharteredAddressContract.View2> {
    private final BusCharteredAddressModule module;

    public BusCharteredAddressModule_ProvideViewFactory(BusCharteredAddressModule module) {
        // This null check is an assert, so it runs only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public BusCharteredAddressContract.View2 get() {
        return dagger.internal.Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<BusCharteredAddressContract.View2> create(BusCharteredAddressModule module) {
        return new BusCharteredAddressModule_ProvideViewFactory(module);
    }
}
