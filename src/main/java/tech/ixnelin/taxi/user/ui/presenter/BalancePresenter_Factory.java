/*
 * Builds BalancePresenter objects: get() constructs a presenter with the MyApi from myApiProvider,
 * lets membersInjector fill its injectable members, and returns it, creating a fresh instance on
 * each call.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final MembersInjector<BalancePresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public BalancePresenter_Factory(
      MembersInjector<BalancePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public BalancePresenter get() {
    BalancePresenter instance = new BalancePresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry equivalent to the constructor; it performs the same assert checks on both
   * arguments.
   */
  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new BalancePresenter_Factory(membersInjector, myApiProvider);
  }
}
