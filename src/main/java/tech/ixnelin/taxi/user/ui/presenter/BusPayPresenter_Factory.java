/*
 * Builds BusPayPresenter objects for Dagger. get() reads a MyApi from retrofitManagerProvider,
 * hands it to the constructor, and then applies member injection to the new presenter. A separate
 * instance is created on every call.
 */
package tech.ixnelin.taxi.user.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import tech.ixnelin.taxi.user.api.MyApi;

public final class BusPayPresenter_Factory implements Factory<BusPayPresenter> {
  private final MembersInjector<BusPayPresenter> membersInjector;

  private final Provider<MyApi> retrofitManagerProvider;

  public BusPayPresenter_Factory(
      MembersInjector<BusPayPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitManagerProvider != null;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public BusPayPresenter get() {
    BusPayPresenter instance = new BusPayPresenter(retrofitManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Gives the same result as calling the constructor directly, exposed as a static method that
   * returns the Factory interface.
   */
  public static Factory<BusPayPresenter> create(
      MembersInjector<BusPayPresenter> membersInjector,
      Provider<MyApi> retrofitManagerProvider) {
    return new BusPayPresenter_Factory(membersInjector, retrofitManagerProvider);
  }
}
