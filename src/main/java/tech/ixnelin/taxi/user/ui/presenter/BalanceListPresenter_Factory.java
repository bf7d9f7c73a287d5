/*
 * Creates BalanceListPresenter instances: get() builds one from the MyApi supplied by
 * myApiProvider, then calls membersInjector.injectMembers on it and returns it, so every call
 * yields a separate presenter.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BalanceListPresenter_Factory implements Factory<BalanceListPresenter> {
  private final MembersInjector<BalanceListPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BalanceListPresenter_Factory(
      MembersInjector<BalanceListPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BalanceListPresenter get() {
    // myApiProvider.get() is called once per presenter, so whether presenters share one MyApi
    // depends on how that provider is bound.
    BalanceListPresenter instance = new BalanceListPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BalanceListPresenter> create(
      MembersInjector<BalanceListPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BalanceListPresenter_Factory(membersInjector, myApiProvider);
  }
}
