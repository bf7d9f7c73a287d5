/*
 * Dagger members injector for AccountActivity: it holds the BaseActivity injector and a
 * UserInfoPresenter provider, and injectMembers rejects a null instance, runs the superclass
 * injection, then assigns the provider's result to the package-visible mPresenter field.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

/**
 * Fills AccountActivity's injected presenter after the members of BaseActivity.
 */
public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AccountActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    // Java assertions are off unless enabled, so these null checks normally don't run.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass first, so inherited injected members are in place before the subclass field is
    // set.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; whether it yields a new presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AccountActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AccountActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
