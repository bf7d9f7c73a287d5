/*
 * Fills the injectable fields of an order-detail activity. Each injection first runs the injector
 * for the BaseActivity part, then assigns three presenters taken from their providers. The
 * constructor and create take the same four dependencies in the same order. injectMembers rejects
 * a null instance before touching any provider.
 */
package tech.ixnelin.taxi.user.ui.bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.AboutPresenter;
import tech.ixnelin.taxi.user.ui.presenter.CancelBusOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.OrderDetailPresenter;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  /**
   * Runs first in injectMembers, so fields declared on BaseActivity are set before the three
   * subclass fields, matching the order in which the class hierarchy is built.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<OrderDetailPresenter> mOrderDetailPresenterProvider;
  private final Provider<AboutPresenter> aboutPresenterProvider;
  private final Provider<CancelBusOrderPresenter> mCancelBusOrderPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<CancelBusOrderPresenter> mCancelBusOrderPresenterProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOrderDetailPresenterProvider != null;
    this.mOrderDetailPresenterProvider = mOrderDetailPresenterProvider;
    assert aboutPresenterProvider != null;
    this.aboutPresenterProvider = aboutPresenterProvider;
    assert mCancelBusOrderPresenterProvider != null;
    this.mCancelBusOrderPresenterProvider = mCancelBusOrderPresenterProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope, not on this class.
    instance.mOrderDetailPresenter = mOrderDetailPresenterProvider.get();
    instance.aboutPresenter = aboutPresenterProvider.get();
    instance.mCancelBusOrderPresenter = mCancelBusOrderPresenterProvider.get();
  }

  /**
   * Static factory that does exactly what the constructor does, with the arguments in the same
   * order.
   */
  public static MembersInjector<OrderDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider,
      Provider<AboutPresenter> aboutPresenterProvider,
      Provider<CancelBusOrderPresenter> mCancelBusOrderPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(
        supertypeInjector,
        mOrderDetailPresenterProvider,
        aboutPresenterProvider,
        mCancelBusOrderPresenterProvider);
  }
}
