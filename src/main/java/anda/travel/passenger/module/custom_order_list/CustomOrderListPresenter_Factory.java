/*
 * Builds a CustomOrderListPresenter on each get. It passes the view and repository from their
 * providers into the constructor, then runs the members injector to fill the SpHelper fields. The
 * component uses it as the presenter provider, and nothing caches the result, so every call yields
 * a new presenter.
 */
package anda.travel.passenger.module.custom_order_list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomOrderListPresenter_Factory implements Factory<CustomOrderListPresenter> {
  private final MembersInjector<CustomOrderListPresenter> membersInjector;
  private final Provider<CustomOrderListContract.ViewContract> viewProvider;
  private final Provider<anda.travel.passenger.data.j.OrderRepository> repositoryProvider;

  @Override
  public CustomOrderListPresenter get() {  
    return createPresenter();
  }

  public CustomOrderListPresenter_Factory(MembersInjector<CustomOrderListPresenter> membersInjector, Provider<CustomOrderListContract.ViewContract> viewProvider, Provider<anda.travel.passenger.data.j.OrderRepository> repositoryProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public CustomOrderListPresenter createPresenter() {  
    // Field injection runs after construction, so sharedPrefs and the base SpHelper field are
    // still null while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new CustomOrderListPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CustomOrderListPresenter> create(MembersInjector<CustomOrderListPresenter> membersInjector, Provider<CustomOrderListContract.ViewContract> viewProvider, Provider<anda.travel.passenger.data.j.OrderRepository> repositoryProvider) {  
    return new CustomOrderListPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
