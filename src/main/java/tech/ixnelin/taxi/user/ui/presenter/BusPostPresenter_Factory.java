/*
 * Provides BusPostPresenter instances to Dagger. get() builds a new presenter with a MyApi from
 * myApiProvider and then runs member injection on it. Each call returns a new object.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusPostPresenter_Factory implements Factory<BusPostPresenter> {
  private final MembersInjector<BusPostPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BusPostPresenter_Factory(
      MembersInjector<BusPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusPostPresenter get() {
    // The provider is asked for MyApi on each get(), so the presenter receives whatever instance
    // that provider supplies at that moment.
    BusPostPresenter instance = new BusPostPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusPostPresenter> create(
      MembersInjector<BusPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusPostPresenter_Factory(membersInjector, myApiProvider);
  }
}
