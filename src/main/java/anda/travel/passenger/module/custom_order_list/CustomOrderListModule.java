/*
 * Supplies the fragment, typed as ViewContract, to the presenter's constructor; the fragment
 * builds this module with itself in onCreateView.
 */
package anda.travel.passenger.module.custom_order_list;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomOrderListModule {

    private CustomOrderListContract.ViewContract view;

    public CustomOrderListModule(CustomOrderListContract.ViewContract view) {
        this.view = view;
    }

    @Provides
    CustomOrderListContract.ViewContract provideView() {
        return view;
    }
}
