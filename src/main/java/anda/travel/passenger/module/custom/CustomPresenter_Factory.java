/*
 * Supplies CustomPresenter objects built from a CustomContract.View2 and a TagRepository taken
 * from their providers. After construction, the members injector completes the object, which get()
 * then returns. Each get() creates a new presenter.
 */
package anda.travel.passenger.module.custom;

import anda.travel.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {
  private final MembersInjector<CustomPresenter> membersInjector;

  private final Provider<CustomContract.View2> viewProvider;

  private final Provider<TagRepository> repositoryProvider;

  public CustomPresenter_Factory(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomContract.View2> viewProvider,
      Provider<TagRepository> repositoryProvider) {
    // The asserts fire only when assertions are enabled; otherwise a null argument is kept and
    // fails later with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomPresenter get() {
    // Both providers are read before the constructor call, and member injection follows
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CustomPresenter(
            viewProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<CustomPresenter> create(
      MembersInjector<CustomPresenter> membersInjector,
      Provider<CustomContract.View2> viewProvider,
      Provider<TagRepository> repositoryProvider) {
    return new CustomPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
