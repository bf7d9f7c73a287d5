/*
 * Injects CompanyAuthenticationNextActivity for Dagger: injectMembers first runs the BaseActivity
 * injector, then sets the presenter field from its provider. The static create factory and the
 * constructor only keep both collaborators. The asserts checking them for null run only when Java
 * assertions are enabled.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.CompanyIsAuthenticationPresenter;

public final class CompanyAuthenticationNextActivity_MembersInjector implements MembersInjector<CompanyAuthenticationNextActivity> {

  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<CompanyIsAuthenticationPresenter> mCompanyIsAuthenticationPresenterProvider;

  public CompanyAuthenticationNextActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<CompanyIsAuthenticationPresenter> mCompanyIsAuthenticationPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCompanyIsAuthenticationPresenterProvider != null;
    this.mCompanyIsAuthenticationPresenterProvider = mCompanyIsAuthenticationPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyAuthenticationNextActivity instance) {
    // A null activity fails fast with an explicit message rather than inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so whether two activities share a presenter
    // depends on the binding's scope.
    instance.mCompanyIsAuthenticationPresenter = mCompanyIsAuthenticationPresenterProvider.get();
  }

  public static MembersInjector<CompanyAuthenticationNextActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<CompanyIsAuthenticationPresenter> mCompanyIsAuthenticationPresenterProvider) {
    return new CompanyAuthenticationNextActivity_MembersInjector(supertypeInjector, mCompanyIsAuthenticationPresenterProvider);
  }
}
