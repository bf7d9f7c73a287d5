/*
 * Supplies WalletPresenter objects for Dagger. get() takes a MyApi from the provider, constructs
 * the presenter, and then runs member injection on it. Each call returns a new instance, and
 * create() wraps the constructor.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // These are Java asserts, so a null argument is checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public WalletPresenter get() {
    // Member injection runs after the constructor has returned.
    WalletPresenter instance = new WalletPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new WalletPresenter_Factory(membersInjector, myApiProvider);
  }
}
