/*
 * Fills a WalletActivity's injected members. BaseActivity's members come first through the
 * supertype injector, then the userInfoPresenter field takes a fresh value from its provider, so
 * base-class injections are in place before the subclass field. Both dependencies are checked
 * non-null only by assertions, which run only when assertions are enabled.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public final class WalletActivity_MembersInjector
    implements MembersInjector<WalletActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public WalletActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    if (instance == null) {
      // A null target fails here, before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<WalletActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new WalletActivity_MembersInjector(supertypeInjector, userInfoPresenterProvider);
  }
}
