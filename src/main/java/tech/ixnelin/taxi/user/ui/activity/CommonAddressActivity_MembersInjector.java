/*
 * Dagger members injector for CommonAddressActivity: it keeps the BaseActivity injector and a
 * CommonAddressPresenter provider; injectMembers throws on a null instance, injects the superclass
 * members, then stores the provider's presenter in the package-visible mPresenter field.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.CommonAddressPresenter;

/**
 * Fills CommonAddressActivity's injected presenter after the members of BaseActivity.
 */
public final class CommonAddressActivity_MembersInjector implements MembersInjector<CommonAddressActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CommonAddressPresenter> mPresenterProvider;

  public CommonAddressActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommonAddressPresenter> mPresenterProvider) {
    // These assertions run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CommonAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the subclass assignment so the inherited injected members are filled first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; its scoping decides whether the presenter is
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CommonAddressActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CommonAddressPresenter> mPresenterProvider) {
    return new CommonAddressActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
