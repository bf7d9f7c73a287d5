/*
 * Fills an income screen's injected presenter fields from providers, after the base list-screen
 * injector has filled the inherited members.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseRVActivity;
import tech.ixnelin.taxi.user.bean.IncomeBean;
import tech.ixnelin.taxi.user.ui.presenter.MyIncomePresenter;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;

public final class IncomeActivity_MembersInjector
    implements MembersInjector<IncomeActivity> {
  private final MembersInjector<BaseRVActivity<IncomeBean.DataBean.ListsBean>> supertypeInjector;
  private final Provider<MyIncomePresenter> mPresenterProvider;
  private final Provider<ProxyPresenter> proxyPresenterProvider;

  /**
   * The asserts check for null only when Java assertions are enabled; otherwise a null provider
   * surfaces later in injectMembers.
   */
  public IncomeActivity_MembersInjector(
      MembersInjector<BaseRVActivity<IncomeBean.DataBean.ListsBean>> supertypeInjector,
      Provider<MyIncomePresenter> mPresenterProvider,
      Provider<ProxyPresenter> proxyPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert proxyPresenterProvider != null;
    this.proxyPresenterProvider = proxyPresenterProvider;
  }

  @Override
  public void injectMembers(IncomeActivity instance) {
    // Null input is rejected up front with a NullPointerException instead of failing partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, then each presenter field gets whatever its provider
    // returns at that moment.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.proxyPresenter = proxyPresenterProvider.get();
  }

  /**
   * Static factory that takes the same three arguments as the constructor.
   */
  public static MembersInjector<IncomeActivity> create(
      MembersInjector<BaseRVActivity<IncomeBean.DataBean.ListsBean>> supertypeInjector,
      Provider<MyIncomePresenter> mPresenterProvider,
      Provider<ProxyPresenter> proxyPresenterProvider) {
    return new IncomeActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, proxyPresenterProvider);
  }
}
