package anda.travel.passenger.module.buschartered.driverguide.guidelist;

import anda.travel.passenger.data.guide.GuideForwardingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverListPresenter_Factory implements Factory<DriverListPresenter> {
  private final MembersInjector<DriverListPresenter> membersInjector;

  private final Provider<DriverListContract.View> presenterProvider;

  private final Provider<GuideForwardingRepository> repositoryProvider;

  public DriverListPresenter_Factory(
      MembersInjector<DriverListPresenter> membersInjector,
      Provider<DriverListContract.View> presenterProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DriverListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DriverListPresenter(
            presenterProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<DriverListPresenter> create(
      MembersInjector<DriverListPresenter> membersInjector,
      Provider<DriverListContract.View> presenterProvider,
      Provider<GuideForwardingRepository> repositoryProvider) {
    return new DriverListPresenter_Factory(membersInjector, presenterProvider, repositoryProvider);
  }
}
