/*
 * Makes CommonAddressPresenter instances. get() constructs the presenter with a MyApi from
 * myApiProvider, then runs membersInjector on it so any injected members are filled before the
 * object is returned. A fresh presenter comes back from every call. create() builds the factory
 * from the same two inputs.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class CommonAddressPresenter_Factory implements Factory<CommonAddressPresenter> {
  private final MembersInjector<CommonAddressPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public CommonAddressPresenter_Factory(
      MembersInjector<CommonAddressPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Both assertions apply only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public CommonAddressPresenter get() {
    CommonAddressPresenter instance = new CommonAddressPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommonAddressPresenter> create(
      MembersInjector<CommonAddressPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new CommonAddressPresenter_Factory(membersInjector, myApiProvider);
  }
}
