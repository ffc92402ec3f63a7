/*
 * Makes the ConfirmTicketView passed in at construction available to injection. Every call returns
 * that same object.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import dagger.Module;
import dagger.Provides;

@Module
public class ConfirmTicketModule {
  private final ConfirmTicketContract.ConfirmTicketView view;

  public ConfirmTicketModule(ConfirmTicketContract.ConfirmTicketView view) {
    this.view = view;
  }

  @Provides
  ConfirmTicketContract.ConfirmTicketView provideView() {
    return view;
  }
}
