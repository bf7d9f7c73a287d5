/*
 * Injects AboutActivity. After a null check, the supertype injector fills the BaseActivity
 * members, then the aboutPresenter field receives the object from its provider.
 */
package tech.ixnelin.taxi.user.ui.activity;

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
    // These assertions only run with Java assertions enabled. Otherwise a null argument is stored
    // and fails only once injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, so they are set before aboutPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.aboutPresenter = aboutPresenterProvider.get();
  }

  public static MembersInjector<AboutActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AboutPresenter> aboutPresenterProvider) {
    return new AboutActivity_MembersInjector(supertypeInjector, aboutPresenterProvider);
  }
}
