/*
 * Fills the sp field of a MyReceiver with an SpHelper from the given provider, either through an
 * injector instance or through the static injectSp helper.
 */
package anda.travel.passenger.jpush;

import dagger.MembersInjector;

import anda.travel.utils.SpHelper;

import javax.inject.Provider;

public final class MyReceiver_MembersInjector implements MembersInjector<MyReceiver> {
  private final Provider<SpHelper> spProvider;

  public MyReceiver_MembersInjector(Provider<SpHelper> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<MyReceiver> create(Provider<SpHelper> spProvider) {
    return new MyReceiver_MembersInjector(spProvider);
  }

  /**
   * A null receiver is rejected with NullPointerException before the provider is touched. Each
   * call asks the provider again, so whether receivers share one SpHelper depends on that
   * provider.
   */
  @Override public void injectMembers(MyReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  public static void injectSp(MyReceiver instance, Provider<SpHelper> spProvider) {
    instance.sp = spProvider.get();
  }
}
