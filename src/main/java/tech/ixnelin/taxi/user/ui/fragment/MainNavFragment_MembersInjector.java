/*
 * Injector that fills the fragment's two presenter fields from providers, after running the base
 * fragment's own injector.
 */
package tech.ixnelin.taxi.user.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseFragment;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPresenter;
import tech.ixnelin.taxi.user.ui.presenter.UserInfoPresenter;

public final class MainNavFragment_MembersInjector implements MembersInjector<MainNavFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserInfoPresenter> mPresenterProvider;
  private final Provider<ProxyPresenter> proxyPresenterProvider;

  public MainNavFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider,
      Provider<ProxyPresenter> proxyPresenterProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert proxyPresenterProvider != null;
    this.proxyPresenterProvider = proxyPresenterProvider;
  }

  @Override
  public void injectMembers(MainNavFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, and then each presenter is taken from its provider's
    // get call. Whether that gives a new or a shared instance depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.proxyPresenter = proxyPresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MainNavFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider,
      Provider<ProxyPresenter> proxyPresenterProvider) {
    return new MainNavFragment_MembersInjector(
        supertypeInjector, mPresenterProvider, proxyPresenterProvider);
  }
}
