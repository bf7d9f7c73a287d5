/*
 * Fills the injectable fields of a CreditActivity for Dagger. The constructor stores an injector
 * for the BaseActivity part and two presenter providers. injectMembers first lets the base
 * injector fill the inherited fields, then assigns mCreditPresenter and userInfoPresenter from
 * their providers. The static create method is the factory that wraps the constructor.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.CreditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public final class CreditActivity_MembersInjector implements MembersInjector<CreditActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CreditPresenter> mCreditPresenterProvider;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public CreditActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CreditPresenter> mCreditPresenterProvider,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null provider shows up later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCreditPresenterProvider != null;
    this.mCreditPresenterProvider = mCreditPresenterProvider;
    assert userInfoPresenterProvider != null;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(CreditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass fields, so the inherited part is ready first.
    // Each get() is called once per injection, and whether it returns a fresh presenter depends on
    // that provider's binding.
    supertypeInjector.injectMembers(instance);
    instance.mCreditPresenter = mCreditPresenterProvider.get();
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<CreditActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CreditPresenter> mCreditPresenterProvider,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new CreditActivity_MembersInjector(
        supertypeInjector, mCreditPresenterProvider, userInfoPresenterProvider);
  }
}
