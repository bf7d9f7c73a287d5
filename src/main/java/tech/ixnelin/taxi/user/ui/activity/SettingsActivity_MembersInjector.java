/*
 * Dagger members injector for SettingsActivity. It injects the BaseActivity fields through the
 * supertype injector, then sets logoutPresenter from its provider. create is a static factory over
 * the constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.LogoutPresenter;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LogoutPresenter> logoutPresenterProvider;

  public SettingsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPresenter> logoutPresenterProvider) {
    // These asserts check anything only when assertions are enabled; otherwise nulls pass through
    // and fail on first use in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert logoutPresenterProvider != null;
    this.logoutPresenterProvider = logoutPresenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Rejects a null target up front, so neither injector nor provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before logoutPresenter is assigned, keeping superclass fields set
    // first.
    supertypeInjector.injectMembers(instance);
    instance.logoutPresenter = logoutPresenterProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LogoutPresenter> logoutPresenterProvider) {
    return new SettingsActivity_MembersInjector(supertypeInjector, logoutPresenterProvider);
  }
}
