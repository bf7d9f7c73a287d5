/*
 * Dagger members injector for LawActivity: it keeps the BaseActivity injector and a LegalPresenter
 * provider; injectMembers throws on a null instance, injects the superclass members, then puts the
 * provider's presenter in the package-visible mPresenter field.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.LegalPresenter;

/**
 * Fills LawActivity's injected presenter after the members of BaseActivity.
 */
public final class LawActivity_MembersInjector implements MembersInjector<LawActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LegalPresenter> mPresenterProvider;

  public LawActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LegalPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited injected members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Asked once per injection; whether the presenter is shared depends on the provider's scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LawActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LegalPresenter> mPresenterProvider) {
    return new LawActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
