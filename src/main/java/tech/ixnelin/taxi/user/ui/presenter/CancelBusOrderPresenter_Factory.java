/*
 * Supplies CancelBusOrderPresenter objects on request. get() first builds the presenter with a
 * MyApi taken from myApiProvider, then runs membersInjector over the instance to fill its injected
 * members. Construction must come before member injection because the instance has to exist first.
 * Each get() returns a new presenter, and create() wraps the two inputs in a new factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CancelBusOrderPresenter_Factory implements Factory<CancelBusOrderPresenter> {
  private final MembersInjector<CancelBusOrderPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CancelBusOrderPresenter_Factory(
      MembersInjector<CancelBusOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Evaluated only under enabled JVM assertions, so in a normal run a null argument is not
    // rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CancelBusOrderPresenter get() {
    CancelBusOrderPresenter instance = new CancelBusOrderPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CancelBusOrderPresenter> create(
      MembersInjector<CancelBusOrderPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new CancelBusOrderPresenter_Factory(membersInjector, myApiProvider);
  }
}
