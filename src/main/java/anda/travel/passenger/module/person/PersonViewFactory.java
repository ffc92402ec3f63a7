/*
 * Dagger factory for PersonContract.View that asks PersonModule on each get() and turns a null
 * view into a NullPointerException with a fixed message.
 */
package anda.travel.passenger.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonViewFactory implements Factory<PersonContract.View> {
  private final PersonModule module;

  public PersonViewFactory(PersonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonContract.View> create(PersonModule module) {
    return new PersonViewFactory(module);
  }
}
