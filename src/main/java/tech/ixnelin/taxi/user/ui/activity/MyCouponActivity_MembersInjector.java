/*
 * Puts a coupon presenter into MyCouponActivity when injectMembers is called. The supertype
 * injector and the presenter provider are handed in once, through create or the constructor, and
 * kept in final fields. Each call to injectMembers first runs the supertype injector on the same
 * activity and then assigns mPresenter.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.MyCouponBean;
import tech.ixnelin.taxi.user.ui.presenter.CouponPresenter;

/**
 * Fills MyCouponActivity's injected presenter after the members of BaseRVActivity.
 */
public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final MembersInjector<BaseRVActivity<MyCouponBean.DataBean.RowsBean>> supertypeInjector;
  private final Provider<CouponPresenter> mPresenterProvider;

  public MyCouponActivity_MembersInjector(
      MembersInjector<BaseRVActivity<MyCouponBean.DataBean.RowsBean>> supertypeInjector,
      Provider<CouponPresenter> mPresenterProvider) {
    // These assert checks run only when assertions are enabled, so a null provider is otherwise
    // caught only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseRVActivity fields are set before the subclass field, so the base state is complete
    // when mPresenter arrives.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, and it decides whether the presenter is new each
    // time or shared.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * create is a static factory that does the same as the constructor.
   */
  public static MembersInjector<MyCouponActivity> create(
      MembersInjector<BaseRVActivity<MyCouponBean.DataBean.RowsBean>> supertypeInjector,
      Provider<CouponPresenter> mPresenterProvider) {
    return new MyCouponActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
