/*
 * Builds ProxyPayPresenter instances. get() resolves MyApi through the provider, passes it to the
 * constructor, and runs the members injector on the new presenter. create() is a static way to
 * obtain the factory as a Factory.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class ProxyPayPresenter_Factory implements Factory<ProxyPayPresenter> {
  private final MembersInjector<ProxyPayPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public ProxyPayPresenter_Factory(
      MembersInjector<ProxyPayPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public ProxyPayPresenter get() {
    // Every call constructs a new presenter, and member injection follows construction.
    ProxyPayPresenter instance = new ProxyPayPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProxyPayPresenter> create(
      MembersInjector<ProxyPayPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new ProxyPayPresenter_Factory(membersInjector, myApiProvider);
  }
}
