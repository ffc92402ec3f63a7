/*
 * Declares the fragment-scoped injector for MessageDetailFragment, built from MessageDetailModule
 * and objects exposed by AppComponent.
 */
package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  modules = {
    MessageDetailModule.class
  },
  dependencies = {
    AppComponent.class
  }
)
public interface MessageDetailComponent {
  void injectMembers(MessageDetailFragment fragment);
}
