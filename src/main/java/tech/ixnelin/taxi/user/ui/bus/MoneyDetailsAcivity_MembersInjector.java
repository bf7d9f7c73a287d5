/*
 * Injects a MoneyDetailsAcivity for Dagger: the BaseActivity injector runs first, and then
 * mMoneyDetailPresenter is set from its provider. create is a static factory over the constructor.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.MoneyDetailPresenter;

public final class MoneyDetailsAcivity_MembersInjector implements MembersInjector<MoneyDetailsAcivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MoneyDetailPresenter> mMoneyDetailPresenterProvider;

  public MoneyDetailsAcivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MoneyDetailPresenter> mMoneyDetailPresenterProvider) {
    // These null checks run only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMoneyDetailPresenterProvider != null;
    this.mMoneyDetailPresenterProvider = mMoneyDetailPresenterProvider;
  }

  @Override
  public void injectMembers(MoneyDetailsAcivity instance) {
    // A null target is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, then the presenter is set from a single get() call.
    supertypeInjector.injectMembers(instance);
    instance.mMoneyDetailPresenter = mMoneyDetailPresenterProvider.get();
  }

  public static MembersInjector<MoneyDetailsAcivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MoneyDetailPresenter> mMoneyDetailPresenterProvider) {
    return new MoneyDetailsAcivity_MembersInjector(
        supertypeInjector, mMoneyDetailPresenterProvider);
  }
}
