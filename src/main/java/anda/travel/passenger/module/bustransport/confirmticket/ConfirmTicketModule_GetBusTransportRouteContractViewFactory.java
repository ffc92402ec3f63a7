/*
 * Wraps ConfirmTicketModule.provideView() as a Factory.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmTicketModule_GetBusTransportRouteContractViewFactory implements Factory<ConfirmTicketContract.ConfirmTicketView> {
  private final ConfirmTicketModule module;

  public ConfirmTicketModule_GetBusTransportRouteContractViewFactory(ConfirmTicketModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ConfirmTicketContract.ConfirmTicketView get() {
    // Returns the ConfirmTicketView from provideView(). A null view throws a NullPointerException
    // with this message, since the method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmTicketContract.ConfirmTicketView> create(ConfirmTicketModule module) {
    return new ConfirmTicketModule_GetBusTransportRouteContractViewFactory(module);
  }
}
