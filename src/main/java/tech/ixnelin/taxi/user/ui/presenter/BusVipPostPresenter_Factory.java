/*
 * Builds BusVipPostPresenter instances for Dagger. get() takes a MyApi from its provider and
 * passes it to the constructor. The members injector then fills any injected fields on the new
 * object before it is returned, so each call yields a fresh presenter. create() is the static way
 * to obtain the factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusVipPostPresenter_Factory implements Factory<BusVipPostPresenter> {
  private final MembersInjector<BusVipPostPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public BusVipPostPresenter_Factory(
      MembersInjector<BusVipPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BusVipPostPresenter get() {
    BusVipPostPresenter instance = new BusVipPostPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusVipPostPresenter> create(
      MembersInjector<BusVipPostPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BusVipPostPresenter_Factory(membersInjector, myApiProvider);
  }
}
