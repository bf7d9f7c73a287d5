/*
 * Fills the three presenter fields of an AccountEditActivity. injectMembers first runs the
 * BaseActivity injector on the same instance, then asks each Provider for a presenter and assigns
 * it to its field. The supertype injector and the providers are fixed at construction and reused
 * for every instance injected. create is a static factory that calls the same constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.AccountEditPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UploadPicPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public final class AccountEditActivity_MembersInjector implements MembersInjector<AccountEditActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UploadPicPresenter> uploadPicPresenterProvider;
  private final Provider<AccountEditPresenter> accountEditPresenterProvider;
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AccountEditActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UploadPicPresenter> uploadPicPresenterProvider,
      Provider<AccountEditPresenter> accountEditPresenterProvider,
      Provider<UserInfoPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; without them, a null provider
    // surfaces as an exception at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert uploadPicPresenterProvider != null;
    this.uploadPicPresenterProvider = uploadPicPresenterProvider;
    assert accountEditPresenterProvider != null;
    this.accountEditPresenterProvider = accountEditPresenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AccountEditActivity instance) {
    // A null instance is rejected before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, before the activity's own presenter fields.
    supertypeInjector.injectMembers(instance);
    // Each get() supplies whatever presenter the provider's binding gives, and the activity later
    // attaches itself to it.
    instance.uploadPicPresenter = uploadPicPresenterProvider.get();
    instance.accountEditPresenter = accountEditPresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AccountEditActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UploadPicPresenter> uploadPicPresenterProvider,
      Provider<AccountEditPresenter> accountEditPresenterProvider,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AccountEditActivity_MembersInjector(
        supertypeInjector, uploadPicPresenterProvider, accountEditPresenterProvider, mPresenterProvider);
  }
}
