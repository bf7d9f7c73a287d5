/*
 * Supplies AddpaymentPresenter instances: get() constructs one with the MyApi from myApiProvider,
 * then applies membersInjector to it and returns it. No instance is cached, so each get() yields a
 * new presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class AddpaymentPresenter_Factory implements Factory<AddpaymentPresenter> {
  private final MembersInjector<AddpaymentPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public AddpaymentPresenter_Factory(
      MembersInjector<AddpaymentPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public AddpaymentPresenter get() {
    AddpaymentPresenter instance = new AddpaymentPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that does the same as the constructor and returns the factory typed as
   * Factory<AddpaymentPresenter>.
   */
  public static Factory<AddpaymentPresenter> create(
      MembersInjector<AddpaymentPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new AddpaymentPresenter_Factory(membersInjector, myApiProvider);
  }
}
