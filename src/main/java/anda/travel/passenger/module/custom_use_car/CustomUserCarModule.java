/*
 * Supplies the fragment, as View2, to the component so the presenter's constructor can receive its
 * view.
 */
package anda.travel.passenger.module.custom_use_car;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomUserCarModule {
    private CustomUserCarContract.View2 view;

    public CustomUserCarModule(CustomUserCarContract.View2 view) {
        this.view = view;
    }

    @Provides
    CustomUserCarContract.View2 provideView() {
        return view;
    }
}
