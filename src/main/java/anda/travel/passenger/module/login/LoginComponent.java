/*
 * Dagger component built from LoginModule and AppComponent's exposed dependencies. It injects
 * LoginFragment's presenter.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope @Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
  void inject(LoginFragment fragment);
}
