/*
 * Sets the injected presenter on an AboutActivity. BaseActivity's own members are injected first
 * through the supertype injector, then aboutPresenter is taken from its provider.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AboutPresenter> aboutPresenterProvider;

  public AboutActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AboutPresenter> aboutPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // A null activity is rejected with an explicit message before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; the provider's scope decides whether the presenter is
    // shared.
    instance.aboutPresenter = aboutPresenterProvider.get();
  }

  public static MembersInjector<AboutActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AboutPresenter> aboutPresenterProvider) {
    return new AboutActivity_MembersInjector(supertypeInjector, aboutPresenterProvider);
  }
}
