/*
 * Declares the fragment-scoped injector for SettingFragment, taking shared objects from
 * AppComponent and the view binding from SettingModule.
 */
package anda.travel.passenger.module.setting;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

/**
 * 设置
 */
@FragmentScope
@Component(
    dependencies = {AppComponent.class},
    modules = {SettingModule.class}
)
public interface SettingComponent {

    void inject(SettingFragment fragment);
}
