/*
 * Supplies TagRepository instances: each get takes a PassengerApi from the provider and constructs
 * a fresh repository, so get itself never reuses one.
 */
package anda.travel.passenger.data.tag;

import anda.travel.passenger.api.PassengerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRepositoryFactory implements Factory<TagRepository> {
  private final Provider<PassengerApi> apiProvider;

  public TagRepositoryFactory(
      Provider<PassengerApi> apiProvider) {
    // Runs only when assertions are enabled; otherwise a null provider fails at the first get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TagRepository get() {
    return new TagRepository(apiProvider.get());
  }

  public static Factory<TagRepository> create(
      Provider<PassengerApi> apiProvider) {
    return new TagRepositoryFactory(apiProvider);
  }
}
