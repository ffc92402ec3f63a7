package anda.travel.passenger.module.buschartered.buscharteredaddress;

public final class BusCharteredAddressModule_ProvideViewFactory implements a.a.e<BusCharteredAddressContract.View2> {
    private final BusCharteredAddressModule module;

    public BusCharteredAddressModule_ProvideViewFactory(BusCharteredAddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BusCharteredAddressContract.View2 get() {
        // A null view from the module fails here, when it is looked up.
        return a.a.j.a(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.e<BusCharteredAddressContract.View2> create(BusCharteredAddressModule module) {
        return new BusCharteredAddressModule_ProvideViewFactory(module);
    }
}
