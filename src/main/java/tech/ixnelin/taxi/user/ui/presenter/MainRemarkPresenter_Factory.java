/*
 * Creates a fresh MainRemarkPresenter on every get() from a provider-supplied MyApi, then applies
 * member injection before returning it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class MainRemarkPresenter_Factory implements Factory<MainRemarkPresenter> {
  private final MembersInjector<MainRemarkPresenter> membersInjector;

  private final Provider<MyApi> myApiProvider;

  public MainRemarkPresenter_Factory(
      MembersInjector<MainRemarkPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    // Checked only when JVM assertions are on; with them off, a null provider fails later inside
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert myApiProvider != null;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public MainRemarkPresenter get() {
    // The provider is asked for a MyApi on each get() call, not once when the factory is built.
    MainRemarkPresenter instance = new MainRemarkPresenter(myApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainRemarkPresenter> create(
      MembersInjector<MainRemarkPresenter> membersInjector, Provider<MyApi> myApiProvider) {
    return new MainRemarkPresenter_Factory(membersInjector, myApiProvider);
  }
}
