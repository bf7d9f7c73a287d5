/*
 * Fills a BusCommentActivity's injectable fields. injectMembers first lets the BaseActivity
 * injector fill the inherited members, then sets the three presenter fields from their providers.
 * create is a static factory that returns a new injector built from the same four arguments as the
 * constructor. The constructor's non-null checks are Java asserts, so they run only when
 * assertions are enabled.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentLabelsPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPostPresenter;
import tech.ixnelin.taxi.user.ui.presenter.ShowBusCommentPresenter;

public final class BusCommentActivity_MembersInjector implements MembersInjector<BusCommentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusCommentPostPresenter> mBusCommentPostPresenterProvider;
  private final Provider<BusCommentLabelsPresenter> mBusCommentLabelsPresenterProvider;
  private final Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider;

  public BusCommentActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BusCommentPostPresenter> mBusCommentPostPresenterProvider, Provider<BusCommentLabelsPresenter> mBusCommentLabelsPresenterProvider, Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusCommentPostPresenterProvider != null;
    this.mBusCommentPostPresenterProvider = mBusCommentPostPresenterProvider;
    assert mBusCommentLabelsPresenterProvider != null;
    this.mBusCommentLabelsPresenterProvider = mBusCommentLabelsPresenterProvider;
    assert mShowBusCommentPresenterProvider != null;
    this.mShowBusCommentPresenterProvider = mShowBusCommentPresenterProvider;
  }

  @Override
  public void injectMembers(BusCommentActivity instance) {
    // A null activity fails at once with a clear message, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first so the inherited state is in place before the subclass
    // fields.
    supertypeInjector.injectMembers(instance);
    // get is called on each injection; whether it returns a new or a shared presenter depends on
    // how the provider is scoped.
    instance.mBusCommentPostPresenter = mBusCommentPostPresenterProvider.get();
    instance.mBusCommentLabelsPresenter = mBusCommentLabelsPresenterProvider.get();
    instance.mShowBusCommentPresenter = mShowBusCommentPresenterProvider.get();
  }

  public static MembersInjector<BusCommentActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<BusCommentPostPresenter> mBusCommentPostPresenterProvider, Provider<BusCommentLabelsPresenter> mBusCommentLabelsPresenterProvider, Provider<ShowBusCommentPresenter> mShowBusCommentPresenterProvider) {  
      return new BusCommentActivity_MembersInjector(supertypeInjector, mBusCommentPostPresenterProvider, mBusCommentLabelsPresenterProvider, mShowBusCommentPresenterProvider);
  }
}
