/*
 * Creates AccountEditPresenter objects: get() draws a MyApi from myApiProvider for the
 * constructor, then lets membersInjector fill the new instance's injectable members before
 * returning it, so each call yields a fresh presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class AccountEditPresenter_Factory implements Factory<AccountEditPresenter> {
  private final MembersInjector<AccountEditPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public AccountEditPresenter_Factory(
      MembersInjector<AccountEditPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public AccountEditPresenter get() {
    AccountEditPresenter instance = new AccountEditPresenter(myApiProvider.get());
    // Members injection runs after construction, so fields it sets are not yet available inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountEditPresenter> create(
      MembersInjector<AccountEditPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new AccountEditPresenter_Factory(membersInjector, myApiProvider);
  }
}
