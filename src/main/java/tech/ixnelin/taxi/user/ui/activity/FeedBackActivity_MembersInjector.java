/*
 * Dagger members injector for FeedBackActivity: it keeps the BaseActivity injector and a
 * FeedbackPresenter provider, and injectMembers throws on a null instance, injects the superclass
 * members, then puts the provider's presenter in the package-visible mPresenter field.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.FeedbackPresenter;

/**
 * Fills FeedBackActivity's injected presenter after the members of BaseActivity.
 */
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited injected members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; the provider's scoping decides whether instances are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FeedBackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
