/*
 * Fills the injectable members of a TopupActivity: first everything BaseActivity declares, through
 * the supertype injector, then mTopupPresenter from its provider.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.TopupPresenter;

public final class TopupActivity_MembersInjector implements MembersInjector<TopupActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TopupPresenter> mTopupPresenterProvider;

  public TopupActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopupPresenter> mTopupPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mTopupPresenterProvider != null;
    this.mTopupPresenterProvider = mTopupPresenterProvider;
  }

  @Override
  public void injectMembers(TopupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, then the presenter; each call takes a new get() from the
    // provider, whose scope decides whether the presenter instance is shared.
    supertypeInjector.injectMembers(instance);
    instance.mTopupPresenter = mTopupPresenterProvider.get();
  }

  public static MembersInjector<TopupActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<TopupPresenter> mTopupPresenterProvider) {
    return new TopupActivity_MembersInjector(supertypeInjector, mTopupPresenterProvider);
  }
}
