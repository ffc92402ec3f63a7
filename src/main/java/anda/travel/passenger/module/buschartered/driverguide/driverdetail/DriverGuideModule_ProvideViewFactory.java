/*
 * Dagger factory that returns the module's view on each get. A null view passed into
 * DriverGuideModule is not caught when the module is built. It is caught here, where checkNotNull
 * throws with the message below.
 */
package anda.travel.passenger.module.buschartered.driverguide.driverdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverGuideModule_ProvideViewFactory implements Factory<DriverGuideContract.DriverGuideViewContract> {
  private final DriverGuideModule module;  

  public DriverGuideModule_ProvideViewFactory(DriverGuideModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverGuideContract.DriverGuideViewContract get() {  
    return provideView();
  }

  public DriverGuideContract.DriverGuideViewContract provideView(){
    return Preconditions.checkNotNull(
    module.provideView(),
    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverGuideContract.DriverGuideViewContract> create(DriverGuideModule module) {  
    return new DriverGuideModule_ProvideViewFactory(module);
  }
}
