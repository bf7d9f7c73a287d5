/*
 * Supplies RegisterPresenter objects for dependency injection, constructing each with a MyApi
 * obtained from the provider and then running the members injector on it before handing it out.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<MyApi> myApiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Assert statements check only when assertions are enabled at run time, so a null provider may
    // otherwise surface later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new RegisterPresenter_Factory(membersInjector, myApiProvider);
  }
}
