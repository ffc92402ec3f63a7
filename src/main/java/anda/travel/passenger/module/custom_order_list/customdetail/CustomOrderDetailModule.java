/*
 * Dagger module that holds the order detail view passed in by the fragment and supplies it
 * wherever CustomOrderDetailContract.View is needed.
 */
package anda.travel.passenger.module.custom_order_list.customdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomOrderDetailModule {
    private CustomOrderDetailContract.View view;

    public CustomOrderDetailModule(CustomOrderDetailContract.View view) {
        this.view = view;
    }

    @Provides
    CustomOrderDetailContract.View provideView(){
        return view;
    }
}
