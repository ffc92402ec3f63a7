/*
 * Dagger factory for SpHelper: get() takes a Context from contextProvider and passes it to
 * AppModule.provideSP.
 */
package anda.travel.passenger.common;

import anda.travel.utils.SpHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SpHelper> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpHelper get() {
    // Nothing here caches, and provideSP calls new, so each get() yields a distinct SpHelper. A
    // null result throws NullPointerException instead.
    return Preconditions.checkNotNull(
        module.provideSP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }
}
