/*
 * Dagger component, scoped per fragment, that draws shared objects from AppComponent and the view
 * binding from FeedbackListModule to inject FeedbackListFragment.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.scope.FragmentScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@FragmentScope
@Component(modules = FeedbackListModule.class,dependencies = AppComponent.class)
public interface FeedbackListComponent {
    void inject(FeedbackListFragment fragment);
}
