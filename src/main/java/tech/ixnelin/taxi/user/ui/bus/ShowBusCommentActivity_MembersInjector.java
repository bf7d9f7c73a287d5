/*
 * Fills the injectable field of the bus comment activity. Each injection runs the BaseActivity
 * injector first and then assigns the presenter obtained from its provider. A null instance is
 * rejected before any injection happens. create builds the injector from the same two dependencies
 * the constructor takes.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter;

public final class ShowBusCommentActivity_MembersInjector implements MembersInjector<ShowBusCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider;

  public ShowBusCommentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null argument fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mShowBusCommentPresenterProvider != null;
    this.mShowBusCommentPresenterProvider = mShowBusCommentPresenterProvider;
  }

  @Override
  public void injectMembers(ShowBusCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A presenter is fetched on every call, so how many instances exist depends on the provider's
    // scope.
    instance.mShowBusCommentPresenter = mShowBusCommentPresenterProvider.get();
  }

  public static MembersInjector<ShowBusCommentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider) {
    return new ShowBusCommentActivity_MembersInjector(
        supertypeInjector, mShowBusCommentPresenterProvider);
  }
}
