/*
 * Wraps CertModule.provideView() as a Factory for CertContract.View2. Each get() asks the module
 * again. Because the binding is not @Nullable, a null from the module becomes a
 * NullPointerException carrying the message shown, instead of being injected.
 */
package anda.travel.passenger.module.certification.di;

import anda.travel.passenger.module.certification.CertContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertModule_CertConfigFactory implements Factory<CertContract.View2> {
  private final CertModule module;

  public CertModule_CertConfigFactory(CertModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CertContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertContract.View2> create(CertModule module) {
    return new CertModule_CertConfigFactory(module);
  }
}
