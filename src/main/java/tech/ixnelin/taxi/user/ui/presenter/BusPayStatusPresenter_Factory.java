/*
 * Creates BusPayStatusPresenter instances for Dagger. get() takes a MyApi from the provider and
 * constructs a new presenter with it. It then passes that presenter to the members injector, so
 * any injected fields or methods are filled before it is returned.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusPayStatusPresenter_Factory implements Factory<BusPayStatusPresenter> {
  private final MembersInjector<BusPayStatusPresenter> membersInjector;

  private final Provider<MyApi> retrofitManagerProvider;

  public BusPayStatusPresenter_Factory(
      MembersInjector<BusPayStatusPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    // These checks apply only when assertions are enabled; otherwise a null provider fails later
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BusPayStatusPresenter get() {
    BusPayStatusPresenter instance = new BusPayStatusPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusPayStatusPresenter> create(
      MembersInjector<BusPayStatusPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new BusPayStatusPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
