/*
 * Declares the fragment-scoped injector for MessageFragment, built from MessageModule plus objects
 * exposed by AppComponent.
 */
package anda.travel.passenger.module.message;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  modules = {
    MessageModule.class
  },
  dependencies = {
    AppComponent.class
  }
)
public interface MessageComponent {
  void injectMembers(MessageFragment fragment);
}
