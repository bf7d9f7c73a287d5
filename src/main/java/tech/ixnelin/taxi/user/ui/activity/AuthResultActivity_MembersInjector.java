/*
 * Fills AuthResultActivity's injected field: injectMembers first runs the BaseActivity injector on
 * the same instance, then stores a presenter obtained from the provider. create is a factory that
 * just wraps the constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.UserVerifyPresenter;

public final class AuthResultActivity_MembersInjector implements MembersInjector<AuthResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<UserVerifyPresenter> userVerifyPresenterProvider;

  public AuthResultActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<UserVerifyPresenter> userVerifyPresenterProvider) {  
    // These checks run only when assertions are enabled; the fields are final and set once here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userVerifyPresenterProvider != null;
    this.userVerifyPresenterProvider = userVerifyPresenterProvider;
  }

  @Override
  public void injectMembers(AuthResultActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's binding.
    instance.userVerifyPresenter = userVerifyPresenterProvider.get();
  }

  public static MembersInjector<AuthResultActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<UserVerifyPresenter> userVerifyPresenterProvider) {  
      return new AuthResultActivity_MembersInjector(supertypeInjector, userVerifyPresenterProvider);
  }
}
