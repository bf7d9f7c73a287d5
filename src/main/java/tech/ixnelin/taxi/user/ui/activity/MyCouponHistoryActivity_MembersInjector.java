/*
 * Injects MyCouponHistoryActivity with a coupon history presenter. It holds the injector for
 * BaseRVActivity over history rows and a provider for the presenter. injectMembers hands the
 * activity to the supertype injector first and then writes mPresenter, so the base class's
 * injected fields are in place before the subclass field is filled.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.CouponHistory;
import tech.ixnelin.taxi.user.ui.presenter.CouponHistoryPresenter;

/**
 * Fills MyCouponHistoryActivity's injected presenter after the members of BaseRVActivity.
 */
public final class MyCouponHistoryActivity_MembersInjector implements MembersInjector<MyCouponHistoryActivity> {
  private final MembersInjector<BaseRVActivity<CouponHistory.DataBean>> supertypeInjector;
  private final Provider<CouponHistoryPresenter> mPresenterProvider;

  public MyCouponHistoryActivity_MembersInjector(
      MembersInjector<BaseRVActivity<CouponHistory.DataBean>> supertypeInjector,
      Provider<CouponHistoryPresenter> mPresenterProvider) {
    // The asserts guard against null only when the JVM runs with assertions on; otherwise a null
    // here shows up later as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyCouponHistoryActivity instance) {
    // Null input fails at once with a NullPointerException, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order matters: the supertype injector goes first, and the subclass assignment follows.
    supertypeInjector.injectMembers(instance);
    // get() is called each time, so reinjecting the activity replaces mPresenter with whatever the
    // provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This factory returns a new injector with the same two collaborators the constructor takes.
   */
  public static MembersInjector<MyCouponHistoryActivity> create(
      MembersInjector<BaseRVActivity<CouponHistory.DataBean>> supertypeInjector,
      Provider<CouponHistoryPresenter> mPresenterProvider) {
    return new MyCouponHistoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
