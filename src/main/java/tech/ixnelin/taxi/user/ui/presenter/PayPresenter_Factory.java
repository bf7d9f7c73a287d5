/*
 * Creates PayPresenter instances. get() builds the presenter from the MyApi the provider returns
 * and then runs the members injector on it. create() returns a new factory for the given injector
 * and provider.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public PayPresenter_Factory(
      MembersInjector<PayPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These assertions are evaluated only when assertions are enabled. Otherwise null arguments
    // are accepted.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public PayPresenter get() {
    // A fresh presenter is built on every call. injectMembers must come after construction because
    // it works on the finished instance.
    PayPresenter instance = new PayPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new PayPresenter_Factory(membersInjector, myApiProvider);
  }
}
