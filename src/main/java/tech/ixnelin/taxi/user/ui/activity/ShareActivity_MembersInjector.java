/*
 * Dagger members injector for ShareActivity. It fills the BaseActivity fields through the
 * supertype injector, then assigns sharePresenter from the ShareNormalPresenter provider. create
 * builds an instance from the same two arguments.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.ShareNormalPresenter;

public final class ShareActivity_MembersInjector
    implements MembersInjector<ShareActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ShareNormalPresenter> sharePresenterProvider;

  public ShareActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareNormalPresenter> sharePresenterProvider) {
    // The null checks are asserts, so with assertions disabled a null provider is accepted and
    // fails only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // A null activity fails here with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, then the single sharePresenter field is set from one
    // get() call.
    supertypeInjector.injectMembers(instance);
    instance.sharePresenter = sharePresenterProvider.get();
  }

  public static MembersInjector<ShareActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ShareNormalPresenter> sharePresenterProvider) {
    return new ShareActivity_MembersInjector(supertypeInjector, sharePresenterProvider);
  }
}
