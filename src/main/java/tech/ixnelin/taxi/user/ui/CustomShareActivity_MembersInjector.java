/*
 * Fills a CustomShareActivity's injected fields. After a null check, injectMembers hands the
 * activity to the supertype injector for the BaseActivity members, then stores the SharePresenter
 * returned by its provider in the sharePresenter field.
 */
package tech.ixnelin.taxi.user.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.SharePresenter;

public final class CustomShareActivity_MembersInjector implements MembersInjector<CustomShareActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SharePresenter> sharePresenterProvider;

  public CustomShareActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharePresenter> sharePresenterProvider) {
    // Java assertions only run when they are enabled at runtime. With them off, a null argument is
    // stored here and fails later, at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  @Override
  public void injectMembers(CustomShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are set before the subclass's own field, so BaseActivity state exists
    // when sharePresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static MembersInjector<CustomShareActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SharePresenter> sharePresenterProvider) {
    return new CustomShareActivity_MembersInjector(supertypeInjector, sharePresenterProvider);
  }
}
