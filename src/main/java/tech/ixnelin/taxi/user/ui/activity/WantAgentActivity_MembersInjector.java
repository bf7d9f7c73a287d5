/*
 * Fills the injectable field of a WantAgentActivity for Dagger. The base-activity injector runs
 * first, then the proxyPresenter field is set from its provider.
 */
package tech.ixnelin.taxi.user.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.base.BaseActivity;
import tech.ixnelin.taxi.user.ui.presenter.ProxyPayPresenter;

public final class WantAgentActivity_MembersInjector
    implements MembersInjector<WantAgentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProxyPayPresenter> proxyPresenterProvider;

  public WantAgentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProxyPayPresenter> proxyPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert proxyPresenterProvider != null;
    this.proxyPresenterProvider = proxyPresenterProvider;
  }

  @Override
  public void injectMembers(WantAgentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so whatever BaseActivity receives
    // is already set when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; its scope decides whether each activity gets a
    // fresh presenter or a shared one.
    instance.proxyPresenter = proxyPresenterProvider.get();
  }

  public static MembersInjector<WantAgentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProxyPayPresenter> proxyPresenterProvider) {
    return new WantAgentActivity_MembersInjector(supertypeInjector, proxyPresenterProvider);
  }
}
