/*
 * Fills a CarDetailsActivity's injected fields: injectMembers first runs the BaseActivity injector
 * on the instance, then assigns both presenters from their providers. create is a static factory
 * that wraps the constructor, which keeps the three dependencies for every later injection.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.BusCommentPresenter;
import tech.ixnelin.taxi.user.ui.presenter.BusDetailsPresenter;

public final class CarDetailsActivity_MembersInjector implements MembersInjector<CarDetailsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BusDetailsPresenter> mBusDetailsPresenterProvider;
  private final Provider<BusCommentPresenter> mBusCommentPresenterProvider;

  public CarDetailsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BusDetailsPresenter> mBusDetailsPresenterProvider, 
      Provider<BusCommentPresenter> mBusCommentPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null dependency is
    // stored and fails only when used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBusDetailsPresenterProvider != null;
    this.mBusDetailsPresenterProvider = mBusDetailsPresenterProvider;
    assert mBusCommentPresenterProvider != null;
    this.mBusCommentPresenterProvider = mBusCommentPresenterProvider;
  }

  @Override
  public void injectMembers(CarDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first; each call asks both providers again, so the activity
    // gets whatever instances they return at that moment.
    supertypeInjector.injectMembers(instance);
    instance.mBusDetailsPresenter = mBusDetailsPresenterProvider.get();
    instance.mBusCommentPresenter = mBusCommentPresenterProvider.get();
  }

  public static MembersInjector<CarDetailsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, 
      Provider<BusDetailsPresenter> mBusDetailsPresenterProvider, 
      Provider<BusCommentPresenter> mBusCommentPresenterProvider) {
    return new CarDetailsActivity_MembersInjector(
        supertypeInjector, mBusDetailsPresenterProvider, mBusCommentPresenterProvider);
  }
}
