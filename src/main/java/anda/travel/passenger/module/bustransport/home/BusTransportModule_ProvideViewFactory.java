/*
 * Adapts BusTransportModule.provideView() to a Factory, asking the module each time get() runs.
 */
package anda.travel.passenger.module.bustransport.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BusTransportModule_ProvideViewFactory implements Factory<BusTransportContract.View2> {
  private final BusTransportModule module;

  public BusTransportModule_ProvideViewFactory(BusTransportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BusTransportContract.View2 get() {
    // Throws a NullPointerException with this message when the module's view is null, since
    // provideView() is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BusTransportContract.View2> create(BusTransportModule module) {
    return new BusTransportModule_ProvideViewFactory(module);
  }
}
