/*
 * Declares the fragment-scoped Dagger graph that injects ConfirmTicketFragment from
 * ConfirmTicketModule and AppComponent.
 */
package anda.travel.passenger.module.bustransport.confirmticket;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

@FragmentScope
@dagger.Component(
        modules = {ConfirmTicketModule.class},
        dependencies = AppComponent.class)
public interface ConfirmTicketComponent {
    void inject(ConfirmTicketFragment fragment);

}
