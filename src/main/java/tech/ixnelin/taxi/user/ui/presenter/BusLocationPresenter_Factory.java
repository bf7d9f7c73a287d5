/*
 * Produces BusLocationPresenter instances for Dagger by taking a MyApi from myApiProvider,
 * constructing a fresh presenter with it, and running the members injector on that instance. No
 * instance is kept, so each get() returns a new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusLocationPresenter_Factory implements Factory<BusLocationPresenter> {
  private final MembersInjector<BusLocationPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BusLocationPresenter_Factory(
      MembersInjector<BusLocationPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These assertions guard against null collaborators only when assertions are enabled at
    // runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusLocationPresenter get() {
    BusLocationPresenter instance = new BusLocationPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusLocationPresenter> create(
      MembersInjector<BusLocationPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusLocationPresenter_Factory(membersInjector, myApiProvider);
  }
}
