/*
 * Dagger component that combines FeedbackModule with the objects AppComponent exposes, to fill a
 * FeedbackFragment's injected presenter.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackFragment fragment);
}
