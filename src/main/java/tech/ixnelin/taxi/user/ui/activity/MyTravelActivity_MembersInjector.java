/*
 * Dagger members injector for MyTravelActivity. It holds the base-class injector and one provider
 * for each presenter. injectMembers fills the BaseRVActivity fields first, then sets mPresenter
 * and deleteOrderPresenter from their providers' get(). create is a static factory taking the same
 * three arguments as the constructor.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.OrderListBean;
import tech.ixnelin.taxi.user.ui.presenter.DeleteOrderPresenter;
import tech.ixnelin.taxi.user.ui.presenter.MyTravelPresenter;

public final class MyTravelActivity_MembersInjector
    implements MembersInjector<MyTravelActivity> {
  private final MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>>
      supertypeInjector;
  private final Provider<MyTravelPresenter> mPresenterProvider;
  private final Provider<DeleteOrderPresenter> deleteOrderPresenterProvider;

  public MyTravelActivity_MembersInjector(
      MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>> supertypeInjector,
      Provider<MyTravelPresenter> mPresenterProvider,
      Provider<DeleteOrderPresenter> deleteOrderPresenterProvider) {
    // The asserts run only when JVM assertions are enabled. Without them a null argument is stored
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert deleteOrderPresenterProvider != null;
    this.deleteOrderPresenterProvider = deleteOrderPresenterProvider;
  }

  @Override
  public void injectMembers(MyTravelActivity instance) {
    // A null target fails with this NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first so base-class fields are in place before this class's two
    // presenters are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.deleteOrderPresenter = deleteOrderPresenterProvider.get();
  }

  public static MembersInjector<MyTravelActivity> create(
      MembersInjector<BaseRVActivity<OrderListBean.DataBean.RowsBean>> supertypeInjector,
      Provider<MyTravelPresenter> mPresenterProvider,
      Provider<DeleteOrderPresenter> deleteOrderPresenterProvider) {
    return new MyTravelActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, deleteOrderPresenterProvider);
  }
}
