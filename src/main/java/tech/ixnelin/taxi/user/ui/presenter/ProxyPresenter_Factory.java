/*
 * Builds ProxyPresenter instances for dependency injection: each get() call takes a MyApi from its
 * provider, constructs a new presenter, then lets the members injector fill injected fields before
 * returning it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ProxyPresenter_Factory implements Factory<ProxyPresenter> {
  private final MembersInjector<ProxyPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public ProxyPresenter_Factory(
      MembersInjector<ProxyPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ProxyPresenter get() {
    ProxyPresenter instance = new ProxyPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProxyPresenter> create(
      MembersInjector<ProxyPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ProxyPresenter_Factory(membersInjector, myApiProvider);
  }
}
