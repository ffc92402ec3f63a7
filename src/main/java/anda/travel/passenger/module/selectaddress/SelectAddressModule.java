/*
 * Dagger module that binds the SelectAddressContractView supplied at construction and returns that
 * same object each time it is asked.
 */
package anda.travel.passenger.module.selectaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectAddressModule {
  private final SelectAddressContract.SelectAddressContractView view;

  public SelectAddressModule(SelectAddressContract.SelectAddressContractView view) {
    this.view = view;
  }

  @Provides
  SelectAddressContract.SelectAddressContractView provideView() {
    return view;
  }
}
