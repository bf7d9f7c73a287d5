/*
 * Creates BusDetailsPresenter objects for Dagger. Each get() builds a new presenter around the
 * MyApi taken from the provider at that moment, then runs member injection on it before returning
 * it.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusDetailsPresenter_Factory implements Factory<BusDetailsPresenter> {
  private final MembersInjector<BusDetailsPresenter> membersInjector;

  private final Provider<MyApi> retrofitManagerProvider;

  public BusDetailsPresenter_Factory(
      MembersInjector<BusDetailsPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BusDetailsPresenter get() {
    // Constructor injection has to come first, because the presenter does not exist until new has
    // run; injectMembers then completes the object.
    BusDetailsPresenter instance = new BusDetailsPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BusDetailsPresenter> create(
      MembersInjector<BusDetailsPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new BusDetailsPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
