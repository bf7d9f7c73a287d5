/*
 * Supplies BusSelectPresenter objects to Dagger. Each get() builds a new presenter around a MyApi
 * from myApiProvider, then hands it to the members injector before returning it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusSelectPresenter_Factory implements Factory<BusSelectPresenter> {
  private final MembersInjector<BusSelectPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BusSelectPresenter_Factory(
      MembersInjector<BusSelectPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusSelectPresenter get() {
    BusSelectPresenter instance = new BusSelectPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static equivalent of the constructor that takes the same two arguments and makes the same
   * assertion checks. It is typed as Factory, so callers need only that interface.
   */
  public static Factory<BusSelectPresenter> create(
      MembersInjector<BusSelectPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusSelectPresenter_Factory(membersInjector, myApiProvider);
  }
}
